/*
 * Shows the sub-categories of one category as a tappable list and walks the user further down the
 * category tree. The fragment is filled in one of two ways: from a list already passed in its
 * arguments, or, when only the category is passed, by fetching its children with getCategory. A
 * tap calls openCategory, which fetches that item's children. It then pushes either another
 * instance of this fragment carrying them or a NotesFragment when there are none. The subCatList
 * field is shared by both fill paths and by the click listener.
 */
package calbera.bpsc.preparation;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import calbera.bpsc.preparation.adaptor.MainCatListAdapter;
import calbera.bpsc.preparation.bean.CategoryModel;
import calbera.bpsc.preparation.bean.RequestCategoryModel;
import calbera.bpsc.preparation.bean.SubCatContainer;
import calbera.bpsc.preparation.rest.ApiClient;
import calbera.bpsc.preparation.rest.ApiInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubCatFragment extends Fragment {

    RecyclerView recycler_view;
    TextView tv_title;
    /**
     * Same list the adapter shows, so a tapped position indexes it directly.
     */
    List<CategoryModel> subCatList;
    CategoryModel category;
    MainCatListAdapter catListAdapter;


    public SubCatFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.question_fragment, null);
        recycler_view = view.findViewById(R.id.recycler_view);
        tv_title = view.findViewById(R.id.tv_title);

        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Item taps are caught by a touch listener rather than by the adapter, so each position is
        // resolved against subCatList here.
        recycler_view.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycler_view, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openCategory(subCatList.get(position));
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        // The "category" and "subCatContainer" keys must match those written in openCategory.
        category = (CategoryModel) getArguments().getSerializable("category");

        // Present when openCategory has already fetched the children to choose this fragment,
        // which spares a second request for the same list.
        SubCatContainer subCatContainer = (SubCatContainer) getArguments().getSerializable("subCatContainer");
        if (subCatContainer != null) {
            tv_title.setText(category.getName());
            subCatList = subCatContainer.getCategoryModels();

            // An empty or missing list leaves the RecyclerView with no adapter, so only the title
            // appears.
            if (subCatList != null && subCatList.size() > 0) {

                catListAdapter = new MainCatListAdapter(subCatList, getActivity());
                recycler_view.setAdapter(catListAdapter);

            }

        } else if(category!=null){

        // Only the category arrived, so its children are fetched now and bound asynchronously.
        tv_title.setText(category.getName());
        getCategory(category.getId());
        }


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Ads are loaded here, once the inflated view exists: a banner from the layout and a
        // rectangle that Utils adds into banner_container.
        AdView adViewBanner = view.findViewById(R.id.adView);
        adViewBanner.loadAd(new AdRequest.Builder().build());

        LinearLayout banner_container = view.findViewById(R.id.banner_container);
        Utils.loadAdsRect(getActivity(), banner_container);
    }

    /**
     * Fetches the children of catId and, on a non-empty reply, replaces subCatList and the
     * adapter. A progress dialog blocks the screen until either callback runs.
     */
    public void getCategory(String catId) {
        try {

            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please wait...");
            progressDialog.show();

            RequestCategoryModel request = new RequestCategoryModel();
            request.setCat_id(catId);

            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
            Call<List<CategoryModel>> call = api.getCategory(request);
            call.enqueue(new Callback<List<CategoryModel>>() {
                @Override
                public void onResponse(Call<List<CategoryModel>> call, Response<List<CategoryModel>> response) {
                    // Retrofit gives a null body for a non-success status, which takes the same
                    // path as an empty list: nothing is bound and the dialog just closes.
                    subCatList = response.body();

                    if (subCatList != null && subCatList.size() > 0) {
                        catListAdapter = new MainCatListAdapter(subCatList, getActivity());
                        recycler_view.setAdapter(catListAdapter);
                    }

                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                }

                @Override
                public void onFailure(Call<List<CategoryModel>> call, Throwable t) {

                    // The fragment may be detached by the time the reply arrives, so the Toast is
                    // only shown while an activity is present.
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();

                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                }
            });


        } catch (Exception ex) {
            // Only errors raised while building or queueing the call land here; the callbacks run
            // later, outside this try.
            ex.printStackTrace();
        }
    }

    /**
     * Decides where a tapped category leads by asking the server for its children. For example, a
     * reply of three categories opens a new SubCatFragment listing those three, while an empty or
     * null reply opens NotesFragment for the tapped category itself.
     */
    public void openCategory(final CategoryModel category) {
        try {

            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please wait...");
            progressDialog.show();

            RequestCategoryModel request = new RequestCategoryModel();
            request.setCat_id(category.getId());

            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
            Call<List<CategoryModel>> call = api.getCategory(request);
            call.enqueue(new Callback<List<CategoryModel>>() {
                @Override
                public void onResponse(Call<List<CategoryModel>> call, Response<List<CategoryModel>> response) {
                    List<CategoryModel> categoryModelList = response.body();

                    if (categoryModelList != null && categoryModelList.size() > 0) {

                        // Wraps the fetched list so it travels in the Bundle, letting the next
                        // fragment skip its own fetch.
                        SubCatContainer subCatContainer = new SubCatContainer();
                        subCatContainer.setCategoryModels(categoryModelList);

                        Fragment fragment = new SubCatFragment();

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("category", category);
                        bundle.putSerializable("subCatContainer", subCatContainer);

                        fragment.setArguments(bundle);

                        // The fragment is added through MainActivity's AddFragment with a tag
                        // naming its class; the cast assumes the host is MainActivity.
                        if (getActivity() != null)
                            ((MainActivity) getActivity()).AddFragment(fragment, "SubCatFragment");

                    } else {
                        Fragment fragment = new NotesFragment();
                        Bundle bundle = new Bundle();
                        // NotesFragment reads its argument under the key categoryModel, not
                        // category.
                        bundle.putSerializable("categoryModel", category);
                        fragment.setArguments(bundle);

                        if (getActivity() != null)
                            ((MainActivity) getActivity()).AddFragment(fragment, "NotesFragment");


                    }
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                }

                @Override
                public void onFailure(Call<List<CategoryModel>> call, Throwable t) {

                    if (getActivity() != null)
                        Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();

                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                }
            });


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

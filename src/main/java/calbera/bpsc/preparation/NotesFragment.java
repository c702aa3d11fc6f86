/*
 * Loads one category's notes from the web service and fills a fixed layout of a title and four
 * note and picture pairs. onCreateView starts the request and returns the view at once; the
 * Retrofit callback fills that same view later, calling showNote for each pair, which loads
 * pictures through Picasso. A progress dialog covers the wait and closes on every outcome.
 */
package calbera.bpsc.preparation;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import calbera.bpsc.preparation.bean.CategoryModel;
import calbera.bpsc.preparation.bean.NotesModel;
import calbera.bpsc.preparation.bean.RequestCategoryModel;
import calbera.bpsc.preparation.rest.ApiClient;
import calbera.bpsc.preparation.rest.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the notes of the category given as "categoryModel": its name and up to four notes, each
 * with its picture.
 */
public class NotesFragment extends Fragment {

    /**
     * Kept so the callback and showNote can find the views after onCreateView has returned.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.notes_fragment, null);
        // Needs arguments holding a CategoryModel under "categoryModel"; without them this line or
        // category.getId() below throws a NullPointerException.
        CategoryModel category = (CategoryModel) getArguments().getSerializable("categoryModel");

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        RequestCategoryModel request = new RequestCategoryModel();
        request.setCat_id(category.getId());

        ApiClient.getClient().create(ApiInterface.class).getNotes(request).enqueue(new Callback<NotesModel>() {
            @Override
            public void onResponse(Call<NotesModel> call, Response<NotesModel> response) {
                NotesModel notes = response.body();
                // A null body, as Retrofit gives for an error status, leaves the title and notes
                // blank but still closes the dialog.
                if (notes != null) {
                    ((TextView) view.findViewById(R.id.tv_title)).setText(notes.getName());
                    showNote(R.id.tv_note1, notes.getNote1(), R.id.iv_pic1, notes.getPic1());
                    showNote(R.id.tv_note2, notes.getNote2(), R.id.iv_pic2, notes.getPic2());
                    showNote(R.id.tv_note3, notes.getNote3(), R.id.iv_pic3, notes.getPic3());
                    showNote(R.id.tv_note4, notes.getNote4(), R.id.iv_pic4, notes.getPic4());
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<NotesModel> call, Throwable t) {
                // The fragment may be detached by the time the call fails, and a Toast needs a
                // live context.
                if (getActivity() != null)
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
        return view;
    }

    /** An empty picture address shows no picture. */
    void showNote(int noteId, String note, int picId, String pic) {
        ((TextView) view.findViewById(noteId)).setText(note);
        // Null is tested first so isEmpty is never called on a missing picture.
        if (pic != null && !pic.isEmpty())
            Picasso.with(view.getContext()).load(pic).into((ImageView) view.findViewById(picId));
    }
}

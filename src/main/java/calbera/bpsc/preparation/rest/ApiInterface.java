/*
 * Declares the Retrofit calls to the backend. Each is a POST to one server script that picks the
 * operation by a task query parameter and sends its model as the request body. The category, MCQ
 * and notes calls all take a category id; category and MCQ return lists, notes returns one object.
 */
package calbera.bpsc.preparation.rest;

import calbera.bpsc.preparation.RegisterDeviceModel;
import calbera.bpsc.preparation.RequestRegisterDeviceModel;
import calbera.bpsc.preparation.bean.CategoryModel;
import calbera.bpsc.preparation.bean.MCQModel;
import calbera.bpsc.preparation.bean.NotesModel;
import calbera.bpsc.preparation.bean.RequestCategoryModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterface {

    @POST("webservices/bpscwebservice.php?task=register_device")
    Call<RegisterDeviceModel> registerDevice(@Body RequestRegisterDeviceModel modelRequest);

    @POST("webservices/bpscwebservice.php?task=get_category")
    Call<List<CategoryModel>> getCategory(@Body RequestCategoryModel modelRequest);

    @POST("webservices/bpscwebservice.php?task=get_mcq")
    Call<List<MCQModel>> getMCQ(@Body RequestCategoryModel modelRequest);

    @POST("webservices/bpscwebservice.php?task=get_notes")
    Call<NotesModel> getNotes(@Body RequestCategoryModel modelRequest);
}

/*
 * Retrofit endpoint definitions relative to the base URL, each returning a Call that the caller
 * executes or enqueues. GET methods send their argument as a query parameter, while FormUrlEncoded
 * POST methods send form fields. Gson converts each JSON reply into the named model class.
 */
package com.mellabex.quotes.utils;

import com.mellabex.quotes.model.BG_List.BgList_example;
import com.mellabex.quotes.model.CategogyInfoList_Example;
import com.mellabex.quotes.model.Example_language;
import com.mellabex.quotes.model.FAQ_Example;
import com.mellabex.quotes.model.MmofImageExample;
import com.mellabex.quotes.model.Mmof_Tnc_Example;
import com.mellabex.quotes.model.Quotes_List.QuotesList_Example;
import com.mellabex.quotes.model.QuotesbyID_List.QuotesbyID_Example;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WebServices {

    @GET("get_quotes_list")
    Call<QuotesList_Example> GetQuotesList( @Query("lang_id") String langid);

    @GET("get_quotes_byid")
    Call<QuotesbyID_Example> GetQuotesbyid( @Query("quotes_id") String quotesid);

    @FormUrlEncoded
    @POST("getLanguageList")
    Call<Example_language> GetLanguage(@Field("user_id") String user_id);

    /**
     * Posts one form field and returns the general settings, the terms text and the ad lists.
     */
    @FormUrlEncoded
    @POST("generalsetting")
    Call<Mmof_Tnc_Example> TandC(@Field("first_name") String name);


    @FormUrlEncoded
    @POST("faq")
    Call<FAQ_Example> GetFAQ(@Field("") String placeholder);


    @FormUrlEncoded
    @POST("getCategoryList")
    Call<MmofImageExample> GetImageCategory(@Field("") String placeholder);


    /**
     * Each map entry becomes one form field, so the caller chooses the parameter names;
     * GetSingleInfo posts the same way to a different path and has the same response type.
     */
    @FormUrlEncoded
    @POST("getInfoList")
    Call<CategogyInfoList_Example> GetInfolist(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("getSingleInfo")
    Call<CategogyInfoList_Example> GetSingleInfo(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("getBgList")
    Call<BgList_example> GetBgList(@Field("") String placeholder);


}

/*
 * Shows a two-column grid of quote items for the language the user picked, fetching all data from
 * a remote API with Retrofit. Creating the view first requests a settings payload (GetTandC),
 * which saves ad unit ids and text settings into PreferenceHelper and adds a banner ad. If a
 * language id is already stored, the item list is fetched at once. Otherwise a non-cancellable
 * picker dialog loads the languages, and a pick stores the id and then fetches the list. Every
 * request shows an alert on failure or when there is no network, and every callback returns early
 * once the fragment has no activity.
 */
package com.mellabex.quotes.fargments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mellabex.quotes.Activities.CustomDrawerActivity;
import com.mellabex.quotes.Activities.SingleImageActivity;
import com.mellabex.quotes.Application.SpinnerRoll;
import com.mellabex.quotes.ItemClickSupport.InfolistViewClickListener;
import com.mellabex.quotes.ItemClickSupport.LanguageClickListener;
import com.mellabex.quotes.R;
import com.mellabex.quotes.adapter.InfoListViewAdapter;
import com.mellabex.quotes.adapter.LanguageViewAdapter;
import com.mellabex.quotes.model.CategogyInfoList_Example;
import com.mellabex.quotes.model.Content_language;
import com.mellabex.quotes.model.Example_language;
import com.mellabex.quotes.model.InfoList_Content;
import com.mellabex.quotes.model.MmofBanner;
import com.mellabex.quotes.model.MmofFull;
import com.mellabex.quotes.model.MmofVideoBanner;
import com.mellabex.quotes.model.Mmof_Tnc_Example;
import com.mellabex.quotes.model.SubContent;
import com.mellabex.quotes.utils.ApiHandler;
import com.mellabex.quotes.utils.PreferenceHelper;
import com.mellabex.quotes.utils.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for both the item adapter and the language adapter, so
 * ImageViewListClicked and LanguageClicked both arrive here.
 */
public class MotivationalQuoteFragment extends Fragment implements InfolistViewClickListener, LanguageClickListener {

    /**
     * Holds the language picker dialog built by showlanguage; Getlanguage and LanguageClicked
     * dismiss it, so it must be set before either of them runs.
     */
    AlertDialog dialog;
    GifImageView progressbar;
    RecyclerView recyclerView;
    RecyclerView recyclerView_language;
    LanguageViewAdapter languageViewAdapter;
    InfoListViewAdapter infoListViewAdapter;
    LinearLayout linearLayout;
    List<Content_language> contentList = new ArrayList<>();
    /**
     * Replaced wholesale by each successful item-list response rather than appended to.
     */
    List<SubContent> subContentList = new ArrayList<SubContent>();
    String category_id = "";
    AdView mAdView;

    public static MotivationalQuoteFragment newInstance() {
        return new MotivationalQuoteFragment();
    }

    /**
     * Static, so one value is shared by every instance; it mirrors the stored langid, but
     * passParameter reads the preference directly, not this field.
     */
    public static String lang_id = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_motivationalquotes, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        progressbar = rootView.findViewById(R.id.progressbar);


        // Two columns of items with varying heights, scrolling vertically.
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(2,
                        StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        linearLayout = rootView.findViewById(R.id.adView);

        // Clearing the stored language and relaunching CustomDrawerActivity means any later
        // GetTandC run finds no langid and shows the picker again. The static
        // CustomDrawerActivity.img_lang must already be set when this view is created.
        CustomDrawerActivity.img_lang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceHelper.remove("langid");
                Intent i = new Intent(getActivity(), CustomDrawerActivity.class);
                getActivity().startActivity(i);
                getActivity().finish();
            }
        });
        // Settings come first: the list request or the language picker starts only from GetTandC's
        // success branch.
        GetTandC();
        return rootView;
    }

    /**
     * Shows the progress gif, posts the stored language id and, on success, binds the sub-content
     * of the first returned content entry to the grid. A non-200 code only hides the progress gif
     * and shows no message.
     */
    private void Getinfolist() {
        progressbar.setVisibility(View.VISIBLE);
        if (Utility.isInternetAvailable(SpinnerRoll.appContext)) {
            Call<CategogyInfoList_Example> call = ApiHandler.getApiService("http://quotes-api.example/m4/motivational-quotes/api/v1/").GetInfolist(passParameter());
            call.enqueue(new Callback<CategogyInfoList_Example>() {
                @Override
                public void onResponse(Call<CategogyInfoList_Example> call, Response<CategogyInfoList_Example> response) {
                    Log.e("Response :", "" + response.message());
                    progressbar.setVisibility(View.GONE);
                    // The progress gif is hidden before this check. The dialogs below need an
                    // attached activity, so the rest is skipped once the fragment is detached.
                    if (getActivity() == null) return;
                    if (response.code() == 200) {
                        if (response.body().getStatus().equals("success")) {
                            // Clearing empties the list the previous adapter still holds, before
                            // the field is pointed at the new response list.
                            if (subContentList.size() > 0) {
                                subContentList.clear();
                            }
                            // Only index 0 is used: a response whose content is [A, B] shows A's
                            // sub-content and ignores B.
                            subContentList = response.body().getContent().get(0).getSubContent();
                            // A new adapter is built for each response, with this fragment passed
                            // as its click listener.
                            infoListViewAdapter = new InfoListViewAdapter(subContentList, getActivity(), MotivationalQuoteFragment.this);
                            recyclerView.setAdapter(infoListViewAdapter);
                            recyclerView.setNestedScrollingEnabled(false);
                        } else {
                            progressbar.setVisibility(View.GONE);
                            android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(getActivity());
                            alertDialogBuilder.setMessage("Opps,Data not found.");
                            alertDialogBuilder.show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CategogyInfoList_Example> call, Throwable t) {
                    progressbar.setVisibility(View.GONE);
                    Log.d("voucherlisterroe", "" + t.getMessage());
                    if (getActivity() == null) return;
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                    alertDialogBuilder.setMessage("Something went wrong");
                    alertDialogBuilder.show();
                }
            });
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

            alertDialogBuilder.setMessage("Check your Internet Connectivity");

            alertDialogBuilder.show();
            progressbar.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a BANNER-size AdView in code for the given unit id and appends it to the adView
     * container. Each call adds another view, so calling it twice shows two banners.
     */
    public void loadad(String banner) {

        final AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);

        mAdView.setAdUnitId(banner);
        mAdView.loadAd(adRequest);
        linearLayout.addView(mAdView);
    }

    /**
     * Fetches the app settings, saves them under fixed preference keys, then loads the banner and
     * branches on whether a language id is already stored.
     */
    private void GetTandC() {
        progressbar.setVisibility(View.VISIBLE);
        if (Utility.isInternetAvailable(getActivity())) {
            Call<Mmof_Tnc_Example> call = ApiHandler.getApiService("http://quotes-api.example/m4/motivational-quotes/api/v1/").TandC("");
            call.enqueue(new Callback<Mmof_Tnc_Example>() {
                @Override
                public void onResponse(Call<Mmof_Tnc_Example> call, Response<Mmof_Tnc_Example> response) {
                    Log.e("Response :", "" + response.message());
                    progressbar.setVisibility(View.GONE);
                    if (getActivity() == null) return;
                    if (response.code() == 200) {
                        if (response.body().getStatus().equals("success")) {
                            // Each ad list is read at index 0 only, so the first entry is the one
                            // saved.
                            PreferenceHelper.putString("banner", response.body().getBanner().get(0).getValue());
                            PreferenceHelper.putString("full", response.body().getFull().get(0).getValue());
                            PreferenceHelper.putString("video_banner", response.body().getVideoBanner().get(0).getValue());
                            PreferenceHelper.putString("ads_sdk_id", response.body().getAdsSdkId());
                            PreferenceHelper.putString("term_condition", response.body().getTermCondition());
                            PreferenceHelper.putString("privacy_policy", response.body().getPrivacyPolicy());
                            PreferenceHelper.putString("support_email", response.body().getSupport_email());

                            // Reads the banner id back from the value saved just above.
                            loadad(PreferenceHelper.getString("banner", ""));

                            // A stored langid skips the picker and fetches the list directly.
                            if (PreferenceHelper.contains("langid")) {
                                lang_id = PreferenceHelper.getString("langid", "");
                                Getinfolist();
                            } else {
                                showlanguage();
                            }


                        } else {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                            alertDialogBuilder.setMessage(response.body().getMessage());
                            alertDialogBuilder.show();
                        }
                    } else {
                        // Error responses carry no parsed body
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                        alertDialogBuilder.setMessage(response.body() != null ? response.body().getMessage() : "Something went wrong");
                        alertDialogBuilder.show();
                    }
                }

                @Override
                public void onFailure(Call<Mmof_Tnc_Example> call, Throwable t) {
                    progressbar.setVisibility(View.GONE);
                    if (getActivity() == null) return;
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                    alertDialogBuilder.setMessage("Something went wrong");
                    alertDialogBuilder.show();
                }
            });
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

            alertDialogBuilder.setMessage("Check your Internet Connectivity");

            alertDialogBuilder.show();
            progressbar.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the single lang_id parameter for Getinfolist from the stored langid, using an empty
     * string when none is saved.
     */
    private Map<String, String> passParameter() {
        Map<String, String> map = new HashMap<>();
        map.put("lang_id", PreferenceHelper.getString("langid", ""));
        Log.e("Map", map.toString());
        return map;
    }


    @Override
    public void ImageViewListClicked(String position) {
        Intent i = new Intent(getActivity(), SingleImageActivity.class);
        i.putExtra("position", position);
        if (PreferenceHelper.getBoolean("IS_SoundOn", false)) {
            CustomDrawerActivity.mp.start();
        }
        startActivity(i);
    }


    /**
     * The dialog cannot be cancelled, so a language must be picked to continue. The language
     * request is sent once the dialog shows, and its adapter is attached whenever the response
     * arrives. When the list can't be had, the dialog is closed and a message shown instead.
     */
    public void showlanguage() {
        LayoutInflater li = getLayoutInflater();
        View promptsView = li.inflate(R.layout.languagedialog, null);
        recyclerView_language = promptsView.findViewById(R.id.recyclerView_language);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView_language.setLayoutManager(mLayoutManager);

        android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(
                getActivity());

        alertDialogBuilder.setView(promptsView);

        alertDialogBuilder.setCancelable(false);

        dialog = alertDialogBuilder.create();
        dialog.show();
        // Called after show so that the failure paths in Getlanguage can dismiss a dialog that is
        // already on screen.
        Getlanguage();


    }

    /**
     * Loads the language list into the dialog's recycler; until the response arrives, the dialog
     * shows an empty list.
     */
    private void Getlanguage() {
        if (Utility.isInternetAvailable(SpinnerRoll.appContext)) {
            Call<Example_language> call = ApiHandler.getApiService("http://quotes-api.example/m4/motivational-quotes/api/v1/").GetLanguage("");
            call.enqueue(new Callback<Example_language>() {
                @Override
                public void onResponse(Call<Example_language> call, Response<Example_language> response) {
                    Log.e("Response :", "" + response.message());
                    if (getActivity() == null) return;
                    if (response.code() == 200) {
                        if (response.body().getStatus().equals("success")) {
                            contentList = response.body().getContent();
                            // Reverses the list in place, so a server order of [A, B, C] is shown
                            // as C, B, A.
                            Collections.reverse(contentList);
                            languageViewAdapter = new LanguageViewAdapter(contentList, MotivationalQuoteFragment.this);
                            recyclerView_language.setAdapter(languageViewAdapter);
                        } else {
                            dialog.dismiss();
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                            alertDialogBuilder.setMessage("Record not found!");
                            alertDialogBuilder.show();
                        }
                    } else {
                        dialog.dismiss();
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                        alertDialogBuilder.setMessage("Something went wrong");
                        alertDialogBuilder.show();
                    }
                }

                @Override
                public void onFailure(Call<Example_language> call, Throwable t) {
                    if (getActivity() == null) return;
                    dialog.dismiss();
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                    alertDialogBuilder.setMessage("Something went wrong");
                    alertDialogBuilder.show();
                }
            });
        } else {
            // With no network the picker is closed at once, and no language is chosen.
            dialog.dismiss();
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setMessage("Check your Internet Connectivity");
            alertDialogBuilder.show();
        }
    }

    @Override
    public void LanguageClicked(String id) {
        dialog.dismiss();
        PreferenceHelper.putString("langid", id);
        lang_id = PreferenceHelper.getString("langid", "");
        System.out.println("langing " + lang_id);
        Getinfolist();

    }
}

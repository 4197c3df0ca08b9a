/*
 * Shows a two-column grid of categories for the stored language, with a banner ad built from the
 * banner unit id held in PreferenceHelper. The grid is fetched only when a langid is stored, and
 * tapping a category opens OtherCategoryListActivity with its id. Becoming visible to the user
 * detaches and reattaches the fragment, so onCreateView runs again and rebuilds both the ad and
 * the list. While the fragment is resumed, the back key moves CustomDrawerActivity's shared pager
 * to its first page.
 */
package com.mellabex.quotes.fargments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mellabex.quotes.Activities.CustomDrawerActivity;
import com.mellabex.quotes.Activities.OtherCategoryListActivity;
import com.mellabex.quotes.Application.SpinnerRoll;
import com.mellabex.quotes.ItemClickSupport.InfolistViewClickListener;
import com.mellabex.quotes.R;
import com.mellabex.quotes.adapter.OtherListAdapter;
import com.mellabex.quotes.model.CategogyInfoList_Example;
import com.mellabex.quotes.model.CategoryImageContent;
import com.mellabex.quotes.model.InfoList_Content;
import com.mellabex.quotes.utils.ApiHandler;
import com.mellabex.quotes.utils.PreferenceHelper;
import com.mellabex.quotes.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives category taps from OtherListAdapter through InfolistViewClickListener.
 */
public class OtherFragment extends Fragment implements InfolistViewClickListener {

    GifImageView progressbar;
    RecyclerView recyclerView;
    OtherListAdapter otherListAdapter;
    LinearLayout linearLayout;
    List<CategoryImageContent> contentList = new ArrayList<CategoryImageContent>();
    List<InfoList_Content> categoryList = new ArrayList<InfoList_Content>();
    String category_id = "";
    AdView mAdView;

    public static OtherFragment newInstance() {
        return new OtherFragment();
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ottherfragment, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        progressbar = rootView.findViewById(R.id.progressbar);

        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(2,
                        StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The banner unit id comes from preferences, where MotivationalQuoteFragment's settings
        // request writes it; until that value is stored, the default empty string is used.
        final AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(PreferenceHelper.getString("banner",""));
        mAdView.loadAd(adRequest);
        linearLayout = rootView.findViewById(R.id.adView);
        linearLayout.addView(mAdView);
        // Without a stored language the grid stays empty, and no picker is shown from here.
        if(PreferenceHelper.contains("langid")) {
            Getinfolist();
        }

        return rootView;
    }


    /**
     * Unlike MotivationalQuoteFragment, this binds the whole content list of the response, one
     * cell per entry. A non-200 code only hides the progress gif.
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
                    // Dialogs need an attached activity, so everything after hiding the progress
                    // gif is skipped once the fragment is detached.
                    if (getActivity() == null) return;
                    if (response.code() == 200) {
                        if (response.body().getStatus().equals("success")) {
                            // Empties the list the previous adapter holds before the field is
                            // replaced by the response list.
                            if (categoryList.size() > 0) {
                                categoryList.clear();
                            }
                            categoryList = response.body().getContent();
                            otherListAdapter = new OtherListAdapter(categoryList, getActivity(), OtherFragment.this);
                            recyclerView.setAdapter(otherListAdapter);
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
     * Sends the stored langid as lang_id, or an empty string if none is saved.
     */
    private Map<String, String> passParameter() {
        Map<String, String> map = new HashMap<>();
        map.put("lang_id", PreferenceHelper.getString("langid",""));
        Log.e("Map", map.toString());
        return map;
    }

    @Override
    public void ImageViewListClicked(String id) {
        Intent i = new Intent(getActivity(), OtherCategoryListActivity.class);
        i.putExtra("id", id);
        if (PreferenceHelper.getBoolean("IS_SoundOn",false))
        {
            CustomDrawerActivity.mp.start();
        }
        startActivity(i);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The key listener receives events only while the root view has focus, so the view is made
        // focusable and focused each time the fragment resumes.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on key release only, so the press and release of one back tap are handled
                // once.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK)
                {


                    // Any page past the first goes back to page 0. On page 0 nothing changes, yet
                    // true is still returned, so the back press is consumed either way.
                    if((CustomDrawerActivity.viewPager.getCurrentItem())>0) {
                        CustomDrawerActivity.viewPager.setCurrentItem(0);

                    }
                    else {
                        CustomDrawerActivity.viewPager.getCurrentItem();

                    }
                    return true;
                }
                return false;
            }
        });
    }

}

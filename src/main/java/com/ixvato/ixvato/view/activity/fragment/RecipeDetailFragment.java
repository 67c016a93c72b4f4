/*
 * Shows one recipe's grouped entries in a list. newInstance stores the RecipeDetailBean.DataBeanX
 * in the arguments, onCreate reads it back, and onCreateView hands its getList() to a
 * RecipeGroupAdapter, so the fragment has to be made through newInstance.
 */
package com.ixvato.ixvato.view.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.RecipeGroupAdapter;
import com.ixvato.ixvato.bean.RecipeDetailBean;

public class RecipeDetailFragment extends Fragment {

    private RecyclerView recipeList;
    private RecipeDetailBean.DataBeanX recipeData;

    public static RecipeDetailFragment newInstance(RecipeDetailBean.DataBeanX dataBeanX) {
        Bundle args = new Bundle();
        // The key must match the one read in onCreate; the bean travels as a Serializable.
        args.putSerializable("listBeanList", dataBeanX);
        RecipeDetailFragment fragment = new RecipeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments getArguments() returns null and this line throws.
        recipeData = (RecipeDetailBean.DataBeanX) getArguments().getSerializable("listBeanList");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_look_reduced_fat_recipe_detail, container, false);
        recipeList = rootView.findViewById(R.id.rlv_recipe_list_detail);
        recipeList.setLayoutManager(new LinearLayoutManager(getContext()));
        // recipeData was set in onCreate, which runs before onCreateView.
        recipeList.setAdapter(new RecipeGroupAdapter(getContext(),
                R.layout.rv_activity_look_reduced_fat_recipe_detail, recipeData.getList()));
        return rootView;
    }
}

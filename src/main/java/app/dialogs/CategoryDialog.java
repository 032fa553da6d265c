/*
 * Builds an expandable category picker from the dashboard data held in AppState. onCreate walks
 * the categories and copies each one's subcategories into three parallel arrays of names,
 * thumbnail paths and ids. It hands these to addCategory, which inflates one expanding row per
 * category with a sub-row per subcategory. Sub-row taps go through SubItemClickListener, and
 * header taps on a category with no subcategories go straight to listener. Both read listener at
 * tap time, so it may be assigned after the dialog is built but before the user taps.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.garvotec.AppState;
import app.ecard.CategoryPickListener;

import com.FenroVel.EViteMaker.models.Dashbordata.AllCategoryDatum;
import com.FenroVel.EViteMaker.models.Dashbordata.SubCategory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.diegodobelo.expandingview.ExpandingItem;
import com.diegodobelo.expandingview.ExpandingList;
import com.karumi.dexter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable category list built from AppState.dashBoardData. Taps go to listener, which must be a
 * CategoryPickListener.
 */
public class CategoryDialog extends Dialog {

    /**
     * Found in onCreate, so addCategory only works after onCreate has run.
     */
    public ExpandingList categoryList;
    public Listener listener;

    public CategoryDialog(Activity activity) {

        super(activity);

    }

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must come before setContentView, since a window feature cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_category_list);

        categoryList = findViewById(R.id.category_expanding_list);

        // Any exception while reading the dashboard data or building rows is caught and printed.
        // The dialog still opens, holding only the categories added before the failure.
        try {
            String[] subCategoryArray;
            String[] thumbPathArray;
            Integer[] subCatIdArray;
            String categoryName;

            String thumbPath;

            int categoryID;
            for (AllCategoryDatum datum : AppState.dashBoardData.getDashBoardData().getAllCategoryData()) {

                List<String> subCategoryList = new ArrayList<>();
                List<String> thumbPathList = new ArrayList<>();
                List<Integer> subCatIdList = new ArrayList<>();

                // Each subcategory adds one entry to all three lists, so index i in each list
                // refers to the same subcategory.
                for (SubCategory subCategory : datum.getSubCategory()) {
                    subCategoryList.add(subCategory.getSubCatName());
                    thumbPathList.add(subCategory.getThumbPath());
                    subCatIdList.add(subCategory.getSubCatID());

                }

                //Create array from the data
                subCategoryArray = subCategoryList.toArray(new String[0]);
                thumbPathArray = thumbPathList.toArray(new String[0]);
                subCatIdArray = subCatIdList.toArray(new Integer[0]);

                //Create category item
                categoryName = datum.getCategoryName();

                thumbPath = datum.getThumbPath();

                categoryID = datum.getCatid();


                addCategory(categoryName, subCategoryArray, thumbPath, thumbPathArray, categoryID, subCatIdArray);
            }

        } catch (Exception p) {
            p.printStackTrace();
        }

    }

    public final void addCategory(final String title, String[] subCategories, String thumbPath,
                                  String[] subThumbPaths, final int categoryID, Integer[] subIds) {
        ExpandingItem item = null;

        LayoutInflater inflater = LayoutInflater.from(categoryList.getContext());
        // attachToRoot is false because the row is added to the list by addItem below, not by the
        // inflater.
        ViewGroup masterLayout = (ViewGroup) inflater.inflate(R.layout.dialog_category_item, categoryList, false);
        // The row layout's root must be an ExpandingItem; any other root makes this method throw.
        if (masterLayout instanceof ExpandingItem) {
            item = (ExpandingItem) masterLayout;
        } else {
            throw new RuntimeException("The layout id not an instance of com.diegodobelo.expandinganimlib.ExpandingItem");
        }
        item.setParent(categoryList);

        categoryList.addItem(item);

        ((RequestBuilder) Glide.with(getContext()).asDrawable().load(thumbPath).centerCrop()).into((ImageView) item.findViewById(R.id.category_item_thumb));

        ((TextView) item.findViewById(R.id.title)).setText(title);
        // One sub-row per subcategory. For example, three subcategories give sub-rows 0 to 2, each
        // filled from index 0 to 2 of the three arrays, so subThumbPaths and subIds must be at
        // least as long as subCategories.
        item.createSubItems(subCategories.length);
        for (int i = 0; i < item.getSubItemsCount(); i++) {
            View subItem = item.getSubItemView(i);
            if (subItem == null) {
                throw new RuntimeException("There is no sub item for position " + i + ". There are only " + item.getSubItemsCount() + " in the list.");
            }

            String subName=subCategories[i];
            String subThumb=subThumbPaths[i];
            int subCatID=subIds[i];

            ((TextView) subItem.findViewById(R.id.category_sub_item_name)).setText(subName);

            ((RequestBuilder) Glide.with(getContext()).asDrawable().load(subThumb).centerCrop()).into((ImageView) subItem.findViewById(R.id.category_sub_item_thumb));
            // Each sub-row gets its own listener holding that subcategory's name, the category id
            // and the subcategory id.
            subItem.findViewById(R.id.category_sub_item).setOnClickListener(new
                      SubItemClickListener(CategoryDialog.this,subName,categoryID,subCatID));
        }

        //Set parent container visibility.
        if (subCategories.length > 0) {
            //The parent container has subitems. So make it visible
            item.findViewById(R.id.category_item_expander).setVisibility(View.VISIBLE);
        } else {
            //The parent container has no subitems. So hide the expander view

            item.findViewById(R.id.category_item_expander).setVisibility(View.GONE);
            // With no subcategories there is nothing to expand, so a header tap opens the whole
            // category, passing -1 as the subcategory id.
            item.findViewById(R.id.category_item_header).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CategoryPickListener) listener).openCategory(title,categoryID,-1);
                }
            });
        }


    }

    public interface Listener {
    }

    /** The home page's choice of what to list: 1 all, 2 video, 3 e-card. */
    public interface OptionListener extends Listener {
        void onSelect(int pos);
    }

    /** Opens the category screen for a category (subcatId -1) or one of its subcategories. */
    public interface Callback2 extends Listener {
        void openCategory(String title, int catId, int subcatId);
    }
}

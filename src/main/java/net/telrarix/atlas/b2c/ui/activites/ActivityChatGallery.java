/*
 * A ViewPager whose adapter makes one ImageView per image path. Local files are loaded with
 * Picasso, and remote URLs go through ImageUtils.setPdpImage. Each page view is added to the
 * container when it is made and removed when it is destroyed. All settings come from the intent
 * extras, and every one of them may be absent.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.utility.ImageUtils;

/**
 * Pages through the images of "INTENT_KEY_IMAGES" (URLs, or local paths when "isLocalFile"),
 * opening on "INTENT_KEY_SELECTED_POS", under the "TITLE" heading.
 */
public class ActivityChatGallery extends BaseActivity {

    /**
     * Starts empty, so a missing extra gives a pager with no pages instead of a null list.
     */
    ArrayList<String> images = new ArrayList<>();
    boolean isLocalFile = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_gallery;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Page 0 unless the extra names another; ViewPager limits setCurrentItem to the range of
        // existing pages.
        int selected = 0;
        if (intentBundle != null) {
            // The list is replaced only when the extra holds a list, otherwise the empty default
            // stays.
            if (intentBundle.getStringArrayList("INTENT_KEY_IMAGES") != null)
                images = intentBundle.getStringArrayList("INTENT_KEY_IMAGES");
            selected = intentBundle.getInt("INTENT_KEY_SELECTED_POS", 0);
            // One flag decides how every image is loaded, so a single gallery cannot mix local
            // files and URLs.
            isLocalFile = intentBundle.getBoolean("isLocalFile", false);
            ((TextView) findViewById(R.id.message_title)).setText(intentBundle.getString("TITLE", ""));
        }
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page object is the ImageView itself, since instantiateItem returns that
                // view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContextActivity);
                if (isLocalFile)
                    Picasso.with(mContextActivity).load(new File(images.get(position))).into(imageView);
                else
                    ImageUtils.setPdpImage(mContextActivity, images.get(position), imageView);
                // Adding the view to the container is the adapter's job; destroyItem removes the
                // same view.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // This runs after the adapter is set, so the pager has pages to move to.
        pager.setCurrentItem(selected);
    }
}

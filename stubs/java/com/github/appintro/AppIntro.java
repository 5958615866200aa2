// Small working replacement for AppIntro (not served here): shows the added slides one at a time
// and finishes after the last one.
package com.github.appintro;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.github.appintro.model.SliderPage;

import java.util.ArrayList;
import java.util.List;

/**
 * An intro screen. A subclass adds its slides in onCreate; the first is shown once onCreate is done,
 * "Next" moves to the following one, and "Done" on the last slide finishes the activity.
 */
public abstract class AppIntro extends AppCompatActivity {

    private final List<SliderPage> pages = new ArrayList<>();
    private int current;

    private LinearLayout pageLayout;
    private ImageView imageView;
    private TextView titleView;
    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = dp(24);

        pageLayout = new LinearLayout(this);
        pageLayout.setOrientation(LinearLayout.VERTICAL);
        pageLayout.setPadding(padding, padding, padding, padding);

        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        pageLayout.addView(imageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        titleView.setPadding(0, padding, 0, padding);
        pageLayout.addView(titleView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Only a Next/Done button is built; there is no Skip button or page indicator as in the
        // library's default layout.
        nextButton = new Button(this);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current < pages.size() - 1) {
                    showPage(current + 1);
                } else {
                    finish();
                }
            }
        });
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.END;
        pageLayout.addView(nextButton, buttonParams);

        setContentView(pageLayout);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (pages.isEmpty()) {
            finish();
            return;
        }
        showPage(0);
    }

    /** Adds a slide after the ones already added. */
    public void addSlide(SliderPage page) {
        // Takes the slide's content directly and keeps it in a list; the library's addSlide takes
        // a Fragment.
        pages.add(page);
    }

    private void showPage(int index) {
        current = index;
        SliderPage page = pages.get(index);
        pageLayout.setBackgroundColor(ContextCompat.getColor(this, page.backgroundColorRes));
        if (page.imageDrawable != 0) {
            imageView.setImageResource(page.imageDrawable);
        } else {
            imageView.setImageDrawable(null);
        }
        titleView.setText(page.title);
        titleView.setVisibility(page.title == null || page.title.isEmpty() ? View.GONE : View.VISIBLE);
        nextButton.setText(index == pages.size() - 1 ? "Done" : "Next");
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}

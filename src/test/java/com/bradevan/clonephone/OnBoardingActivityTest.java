/*
 * Walks OnBoardingActivity through its slides, finding views by their position in the content
 * view's first child: the image, then the title, then the next button. It checks the accent
 * background and the hidden empty title. For each of the four slide drawables it confirms that the
 * image came from that resource and that the activity is still open, then taps next. The fourth
 * tap finishes the activity.
 */
package com.bradevan.clonephone;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.test.core.app.ApplicationProvider;

import com.datatransfer.phoneclone.smart.smartshare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

    @Test
    public void showsFourSlidesInOrderAndFinishesAfterTheLast() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), OnBoardingActivity.class);
        OnBoardingActivity intro = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
        // These indices follow the layout's view order. If that order changes, the casts below
        // fail with a ClassCastException.
        ViewGroup page = (ViewGroup) ((ViewGroup) intro.findViewById(android.R.id.content)).getChildAt(0);
        ImageView image = (ImageView) page.getChildAt(0);
        Button next = (Button) page.getChildAt(2);
        assertEquals(ContextCompat.getColor(intro, R.color.colorAccent),
                ((ColorDrawable) page.getBackground()).getColor());
        assertEquals(View.GONE, page.getChildAt(1).getVisibility()); // the empty title

        int[] slides = {R.drawable.slide1, R.drawable.slide2, R.drawable.slide3, R.drawable.slide4};
        for (int i = 0; i < slides.length; i++) {
            // getCreatedFromResId gives the resource id the shown drawable was loaded from.
            assertEquals(slides[i], shadowOf(image.getDrawable()).getCreatedFromResId());
            // This is checked before each tap, so the last slide must still be open and only the
            // tap after slide4 may finish.
            assertFalse(intro.isFinishing());
            next.performClick();
        }
        assertTrue(intro.isFinishing());
    }
}

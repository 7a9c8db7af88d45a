/*
 * Feeds every touch the RecyclerView sees into one GestureDetector and turns its tap and fling
 * gestures into row callbacks. Taps use the row under the release point; flings use the row under
 * the first touch.
 */
package com.raldazo.girlshairstylesoffline.Helpers;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap on a row as onClick with that row's view and position, and a horizontal fling that
 * starts on a row as a left or right swipe.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnTouchActionListener {
        void onClick(View view, int position);

        void onLeftSwipe(View view, int position);

        void onRightSwipe(View view, int position);
    }

    private final GestureDetector gestureDetector;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final OnTouchActionListener listener) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap in a gap between rows finds no child and is reported as not handled.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child == null) return false;
                // The position may be RecyclerView.NO_POSITION, and it is passed on unchanged.
                listener.onClick(child, recyclerView.getChildAdapterPosition(child));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling with no first event has no row to attribute it to, so it is ignored.
                View child = e1 == null ? null : recyclerView.findChildViewUnder(e1.getX(), e1.getY());
                // Example: velocityX -900 with velocityY 300 is a left swipe. Velocities of -300
                // and 900 count as vertical and are dropped, as are exact ties.
                if (child == null || Math.abs(velocityX) <= Math.abs(velocityY)) return false;
                int position = recyclerView.getChildAdapterPosition(child);
                if (velocityX < 0) {
                    listener.onLeftSwipe(child, position);
                } else {
                    listener.onRightSwipe(child, position);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        // Returning false leaves the RecyclerView and its rows handling every event themselves, so
        // onTouchEvent here is never reached; the detector only watches.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}

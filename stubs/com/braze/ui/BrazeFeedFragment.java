// Stand-in for Braze's news-feed fragment (the Braze SDK is not in this build): the list of feed
// cards. The stand-in feed has no cards, so an update leaves the list as it is.
package com.braze.ui;

import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.braze.events.FeedUpdatedEvent;

public class BrazeFeedFragment extends Fragment {
    public static void m(ListView listView, FeedUpdatedEvent event, BrazeFeedFragment fragment) {
    }
}

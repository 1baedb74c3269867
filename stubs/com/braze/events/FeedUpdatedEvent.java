// Stand-in for Braze's news-feed update event (the Braze SDK is not in this build): the feed's
// cards changed.
package com.braze.events;

public final class FeedUpdatedEvent {
}

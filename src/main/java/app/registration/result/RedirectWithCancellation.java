/*
 * Pairs a web view redirect URL with a cancellation redirect URL as a parcelable RedirectOutcome.
 * Both strings are required, and equals, hashCode, toString and the parcel layout all take them in
 * the same order: web view URL first, cancellation URL second.
 */
package app.registration.result;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.f_2;

import util.ArgumentChecks;

public final class RedirectWithCancellation extends RedirectOutcome {
   public final String webviewRedirectURL;
   public final String cancellationRedirectURL;
   public static final Parcelable.Creator<RedirectWithCancellation> CREATOR = new f_2(26);
   public RedirectWithCancellation(String webviewRedirectURL, String cancellationRedirectURL) {
      // The web view URL is checked first, so when both are null the reported name is
      // webviewRedirectURL.
      if(webviewRedirectURL == null) {
         ArgumentChecks.checkNotNull("webviewRedirectURL", webviewRedirectURL);
         throw null;
      } else if(cancellationRedirectURL != null) {
         this.webviewRedirectURL = webviewRedirectURL;
         this.cancellationRedirectURL = cancellationRedirectURL;
      } else {
         ArgumentChecks.checkNotNull("cancellationRedirectURL", cancellationRedirectURL);
         throw null;
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         RedirectWithCancellation that = other instanceof RedirectWithCancellation ? (RedirectWithCancellation) other : null;
         if(that == null) {
            return false;
         }

         // Either URL differing makes the objects unequal.
         if(!ArgumentChecks.areEqual(this.webviewRedirectURL, that.webviewRedirectURL)) {
            return false;
         }

         if(!ArgumentChecks.areEqual(this.cancellationRedirectURL, that.cancellationRedirectURL)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      int hash = this.webviewRedirectURL.hashCode();
      // Example: string hashes 3 and 5 give 3 * 31 + 5 = 98; swapping the URLs gives 5 * 31 + 3 =
      // 158, so field order matters.
      return hash * 31 + this.cancellationRedirectURL.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RedirectWithCancellation(webviewRedirectURL=");
      builder.append(this.webviewRedirectURL);
      builder.append(", cancellationRedirectURL=");
      builder.append(this.cancellationRedirectURL);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      if(parcel != null) {
         // A reader must take the two strings back in this order, or the URLs come back swapped.
         parcel.writeString(this.webviewRedirectURL);
         parcel.writeString(this.cancellationRedirectURL);
      } else {
         ArgumentChecks.checkNotNull("out", parcel);
         throw null;
      }
   }
}

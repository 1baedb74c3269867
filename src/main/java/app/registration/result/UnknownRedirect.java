/*
 * Holds a required web view redirect URL as a parcelable RedirectOutcome, shaped like
 * RedirectUnrecognizedCode but a separate type, so the two never compare equal.
 */
package app.registration.result;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.f_2;

import util.ArgumentChecks;

public final class UnknownRedirect extends RedirectOutcome {
   public final String webviewRedirectURL;
   public static final Parcelable.Creator<UnknownRedirect> CREATOR = new f_2(28);
   public UnknownRedirect(String webviewRedirectURL) {
      // A null URL is refused via checkNotNull and throw null, so the field is always set.
      if(webviewRedirectURL != null) {
         this.webviewRedirectURL = webviewRedirectURL;
      } else {
         ArgumentChecks.checkNotNull("webviewRedirectURL", webviewRedirectURL);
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
         UnknownRedirect that = other instanceof UnknownRedirect ? (UnknownRedirect) other : null;
         if(that == null) {
            return false;
         }

         if(!ArgumentChecks.areEqual(this.webviewRedirectURL, that.webviewRedirectURL)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Example: a URL whose String hash is 97 gives a hashCode of 97, exactly the string's own
      // hash.
      return this.webviewRedirectURL.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The printed label differs from the class name: UnknownRedirectURL versus UnknownRedirect.
      builder.append("UnknownRedirectURL(webviewRedirectURL=");
      builder.append(this.webviewRedirectURL);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      if(parcel != null) {
         // One string is the whole parcel.
         parcel.writeString(this.webviewRedirectURL);
      } else {
         ArgumentChecks.checkNotNull("out", parcel);
         throw null;
      }
   }
}

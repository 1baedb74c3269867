/*
 * Holds one required redirect URL string as a parcelable RedirectOutcome; its toString labels it
 * RedirectURLWithUnrecognizedResponseCode, a label unlike the class name, which is what logs will
 * show.
 */
package app.registration.result;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.f_2;

import util.ArgumentChecks;

public final class RedirectUnrecognizedCode extends RedirectOutcome {
   public final String webviewRedirectURL;
   public static final Parcelable.Creator<RedirectUnrecognizedCode> CREATOR = new f_2(25);
   public RedirectUnrecognizedCode(String webviewRedirectURL) {
      // A null URL is refused before assignment: checkNotNull is handed the name, and throw null
      // raises NullPointerException if that call returns.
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
         RedirectUnrecognizedCode that = other instanceof RedirectUnrecognizedCode ? (RedirectUnrecognizedCode) other : null;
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
      // Hashes only the URL, matching equals, which compares only the URL; the field is never
      // null, so this call cannot hit a null.
      return this.webviewRedirectURL.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RedirectURLWithUnrecognizedResponseCode(webviewRedirectURL=");
      builder.append(this.webviewRedirectURL);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      if(parcel != null) {
         // The single string is the whole parcel payload.
         parcel.writeString(this.webviewRedirectURL);
      } else {
         ArgumentChecks.checkNotNull("out", parcel);
         throw null;
      }
   }
}

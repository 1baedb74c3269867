/*
 * Holds a required redirect URL string as a parcelable RedirectOutcome; toString labels it
 * TerminalResponseMissingRedirectURL rather than by the class name.
 */
package app.registration.result;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.f_2;

import util.ArgumentChecks;

public final class TerminalMissingRedirect extends RedirectOutcome {
   public final String redirectURL;
   public static final Parcelable.Creator<TerminalMissingRedirect> CREATOR = new f_2(27);
   public TerminalMissingRedirect(String redirectURL) {
      // The null check runs before assignment, so redirectURL is non-null for every built object
      // and hashCode can call on it directly.
      if(redirectURL != null) {
         this.redirectURL = redirectURL;
      } else {
         ArgumentChecks.checkNotNull("redirectURL", redirectURL);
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
         TerminalMissingRedirect that = other instanceof TerminalMissingRedirect ? (TerminalMissingRedirect) other : null;
         if(that == null) {
            return false;
         }

         // Two instances are equal when their URLs compare equal through ArgumentChecks.areEqual;
         // the type check above makes any other outcome class unequal, even with the same URL.
         if(!ArgumentChecks.areEqual(this.redirectURL, that.redirectURL)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      return this.redirectURL.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("TerminalResponseMissingRedirectURL(redirectURL=");
      builder.append(this.redirectURL);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      if(parcel != null) {
         // Single string payload, read back as one string.
         parcel.writeString(this.redirectURL);
      } else {
         ArgumentChecks.checkNotNull("out", parcel);
         throw null;
      }
   }
}

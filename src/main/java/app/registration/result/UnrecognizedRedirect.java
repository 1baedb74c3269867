/*
 * Records an actual redirect Uri together with an expected redirect URL string and the raw
 * response, as a parcelable ErrorOutcome rather than a RedirectOutcome. All three are required;
 * equality, hashing, toString and the parcel each cover all three in the order redirect, expected,
 * raw.
 */
package app.registration.result;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.f_2;

import hashing.HashCodes;
import util.ArgumentChecks;

public final class UnrecognizedRedirect extends ErrorOutcome {
   public final Uri redirectURL;
   public final String expectedRedirectURL;
   public final String rawResponse;
   public static final Parcelable.Creator<UnrecognizedRedirect> CREATOR = new f_2(24);
   public UnrecognizedRedirect(Uri redirectURL, String expectedRedirectURL, String rawResponse) {
      // Checks run in field order, so the first null among the three is the one named to
      // checkNotNull.
      if(redirectURL == null) {
         ArgumentChecks.checkNotNull("redirectURL", redirectURL);
         throw null;
      } else if(expectedRedirectURL == null) {
         ArgumentChecks.checkNotNull("expectedRedirectURL", expectedRedirectURL);
         throw null;
      } else if(rawResponse != null) {
         this.redirectURL = redirectURL;
         this.expectedRedirectURL = expectedRedirectURL;
         this.rawResponse = rawResponse;
      } else {
         ArgumentChecks.checkNotNull("rawResponse", rawResponse);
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
         UnrecognizedRedirect that = other instanceof UnrecognizedRedirect ? (UnrecognizedRedirect) other : null;
         if(that == null) {
            return false;
         }

         if(!ArgumentChecks.areEqual(this.redirectURL, that.redirectURL)) {
            return false;
         }

         if(!ArgumentChecks.areEqual(this.expectedRedirectURL, that.expectedRedirectURL)) {
            return false;
         }

         if(!ArgumentChecks.areEqual(this.rawResponse, that.rawResponse)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // The redirect hash is multiplied by 31 up front and passed with the expected URL and 31 to
      // HashCodes.combine; the raw response hash is then added without a further multiply.
      int hash = this.redirectURL.hashCode() * 31;
      return HashCodes.combine(this.expectedRedirectURL, hash, 31) + this.rawResponse.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("UnrecognizedRedirectURL(redirectURL=");
      builder.append(this.redirectURL);
      builder.append(", expectedRedirectURL=");
      builder.append(this.expectedRedirectURL);
      builder.append(", rawResponse=");
      builder.append(this.rawResponse);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      if(parcel != null) {
         // writeParcelable stores the Uri's class name ahead of its data, so the reader must
         // restore it with readParcelable before reading the two strings that follow.
         parcel.writeParcelable(this.redirectURL, flags);
         parcel.writeString(this.expectedRedirectURL);
         parcel.writeString(this.rawResponse);
      } else {
         ArgumentChecks.checkNotNull("out", parcel);
         throw null;
      }
   }
}

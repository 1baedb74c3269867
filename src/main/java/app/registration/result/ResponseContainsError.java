/*
 * Holds a response string as a parcelable ErrorOutcome, required at construction and the sole
 * input to equality, hashing, toString and the parcel.
 */
package app.registration.result;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.f_2;

import util.ArgumentChecks;

public final class ResponseContainsError extends ErrorOutcome {
   public final String response;
   public static final Parcelable.Creator<ResponseContainsError> CREATOR = new f_2(23);
   public ResponseContainsError(String response) {
      // A null response is rejected: checkNotNull is handed the name, and if it returns, throw
      // null raises NullPointerException, so no object exists with a null field.
      if(response != null) {
         this.response = response;
      } else {
         ArgumentChecks.checkNotNull("response", response);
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
         ResponseContainsError that = other instanceof ResponseContainsError ? (ResponseContainsError) other : null;
         if(that == null) {
            return false;
         }

         if(!ArgumentChecks.areEqual(this.response, that.response)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Matches equals, which compares only the response, so equal objects share a hash.
      return this.response.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ResponseContainsError(response=");
      builder.append(this.response);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      if(parcel != null) {
         // The parcel holds just this string, read back as one string.
         parcel.writeString(this.response);
      } else {
         ArgumentChecks.checkNotNull("out", parcel);
         throw null;
      }
   }
}

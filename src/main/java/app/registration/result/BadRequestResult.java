/*
 * Holds an integer error code and the raw response text as a parcelable ErrorOutcome. Both are set
 * once in the constructor, which refuses a null response, and equals, hashCode, toString and the
 * parcel layout all use the two fields in the same order, code first.
 */
package app.registration.result;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.f_2;

import util.ArgumentChecks;

public final class BadRequestResult extends ErrorOutcome {
   public final int errorCode;
   public final String rawResponse;
   public static final Parcelable.Creator<BadRequestResult> CREATOR = new f_2(21);
   public BadRequestResult(int errorCode, String rawResponse) {
      // A null rawResponse never yields an object: checkNotNull gets the parameter name, and if
      // that call returns, throw null raises a NullPointerException.
      if(rawResponse != null) {
         this.errorCode = errorCode;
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
         BadRequestResult that = other instanceof BadRequestResult ? (BadRequestResult) other : null;
         if(that == null) {
            return false;
         }

         if(this.errorCode != that.errorCode) {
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
      int hash = Integer.hashCode(this.errorCode);
      // Example: errorCode 400 and rawResponse "a" (hash 97) give 400 * 31 + 97 = 12497; larger
      // values wrap around in int arithmetic.
      return hash * 31 + this.rawResponse.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("BadRequest(errorCode=");
      builder.append(this.errorCode);
      builder.append(", rawResponse=");
      builder.append(this.rawResponse);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      if(parcel != null) {
         // Parcel data is read back in write order, so a reader must take the int before the
         // string.
         parcel.writeInt(this.errorCode);
         parcel.writeString(this.rawResponse);
      } else {
         ArgumentChecks.checkNotNull("out", parcel);
         throw null;
      }
   }
}

/*
 * Represents a successful registration by a transaction ID string, as a parcelable
 * RegistrationOutcome. It can be built from the ID directly or from a RegistrationResponseCapture,
 * whose captured ID is read through a helper; either way the stored ID is non-null, and equals,
 * hashCode, toString and parceling use only that ID.
 */
package app.registration.result;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.f_2;

import eu.quamera.pia.card.RegistrationResponseCapture;
import util.ArgumentChecks;

public final class RegistrationSuccess extends RegistrationOutcome {
   public final String transactionID;
   public static final Parcelable.Creator<RegistrationSuccess> CREATOR = new f_2(20);

   public RegistrationSuccess(RegistrationResponseCapture capture) {
      // The helper never returns null, so this path always passes the null check below; a missing
      // capture gives an object equal to any other built from a missing capture.
      this(capturedTransactionIdOf(capture));
   }

   public RegistrationSuccess(String transactionID) {
      if(transactionID != null) {
         this.transactionID = transactionID;
      } else {
         ArgumentChecks.checkNotNull("transactionID", transactionID);
         throw null;
      }
   }

   // A missing capture or captured transaction ID yields an empty ID.
   private static String capturedTransactionIdOf(RegistrationResponseCapture capture) {
      String capturedTransactionID;
      // The assignment inside the condition runs only when capture is non-null, so
      // getCapturedTransactionID is never called on null.
      if(capture == null || (capturedTransactionID = capture.getCapturedTransactionID()) == null) {
         capturedTransactionID = "";
      }
      return capturedTransactionID;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         RegistrationSuccess that = other instanceof RegistrationSuccess ? (RegistrationSuccess) other : null;
         if(that == null) {
            return false;
         }

         if(!ArgumentChecks.areEqual(this.transactionID, that.transactionID)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      return this.transactionID.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Success(transactionID=");
      builder.append(this.transactionID);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      if(parcel != null) {
         // Only the ID is written; a reader takes back a single string.
         parcel.writeString(this.transactionID);
      } else {
         ArgumentChecks.checkNotNull("out", parcel);
         throw null;
      }
   }
}

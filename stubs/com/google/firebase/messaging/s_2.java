// Stand-in for a Firebase messaging task (Firebase is not in this build; the code names it s_2):
// a() computes the task's result.
package com.google.firebase.messaging;

public abstract class s_2 {
    public abstract Object a() throws Exception;
}

/* Stand-in for Google app indexing's Action (can't run here): a type, an object and a status. */
package com.google.android.gms.appindexing;

public class Action {
    public static final String TYPE_VIEW = "http://schema.org/ViewAction";
    public static final String STATUS_TYPE_COMPLETED = "http://schema.org/CompletedActionStatus";
    String type, status;
    Thing object;

    public static class Builder {
        private final Action mAction = new Action();

        public Builder(String type) {
            mAction.type = type;
        }

        public Builder setObject(Thing object) {
            mAction.object = object;
            return this;
        }

        public Builder setActionStatus(String status) {
            mAction.status = status;
            return this;
        }

        public Action build() {
            return mAction;
        }
    }
}

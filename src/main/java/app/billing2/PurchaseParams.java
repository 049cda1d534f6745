/*
 * Holds a purchase token. The nested builder's build call rejects a null token with
 * IllegalArgumentException, then creates an empty instance and fills its field through the static
 * setToken helper.
 */
package app.billing2;

public final class PurchaseParams {
    private String token;

    public static final class Builder {
        private String token;

        public PurchaseParams build() {
            // The field is copied into a local first, so the value that passed the check is the
            // one stored.
            String token = this.token;
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            
            PurchaseParams purchaseParams = new PurchaseParams();
            
            PurchaseParams.setToken(purchaseParams, token);
            return purchaseParams;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        Builder() {}
    }

    public static Builder builder() {
        return new Builder();
    }

    static void setToken(PurchaseParams purchaseParams, String token) {
        purchaseParams.token = token;
    }

    public String getToken() {
        return token;
    }

    PurchaseParams() {}
}

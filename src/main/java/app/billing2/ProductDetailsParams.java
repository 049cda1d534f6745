/*
 * Immutable parameter object holding a product type, built through the nested builder, whose build
 * call rejects a null type with IllegalArgumentException. The constructor reads the type through a
 * static accessor on the builder, so an instance only exists after build has checked the value.
 */
package app.billing2;

public final class ProductDetailsParams
{

    private final String productType;

    ProductDetailsParams(Builder builder)
    {
        productType = Builder.getProductType(builder);
    }

    public static Builder builder()
    {
        return new Builder();
    }

    public final String getProductType()
    {
        return productType;
    }

    public static class Builder
    {
        private String productType;

        static String getProductType(Builder builder)
        {
            return builder.productType;
        }

        public ProductDetailsParams build()
        {
            if (productType == null)
            {
                throw new IllegalArgumentException("Product type must be set");
            } else
            {
                return new ProductDetailsParams(this);
            }
        }

        public Builder setProductType(String productType)
        {
            this.productType = productType;
            return this;
        }

        Builder()
        {
        }
    }

}

package isvu.util.aai.binding;

/**
 * 
 * An LDAP attribute value.
 * 
 * 
 */
public interface Value {


    /**
     * Gets the value of the content property.
     * 
     * @returns
     *     possible object is
     *     {@link String }
     *     
     */
    String getContent();

    /**
     * Sets the value of the content property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    void setContent(String value);

}

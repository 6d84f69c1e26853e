package isvu.util.aai.binding;

/**
 * 
 * The response status, made of a code and a text content.
 * 
 * 
 */
public interface Status {


    /**
     * Gets the value of the code property.
     * 
     * @returns
     *     possible object is
     *     {@link String }
     *     
     */
    String getCode();

    /**
     * Sets the value of the code property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    void setCode(String value);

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

package isvu.util.aai.binding;

import java.util.List;

public interface Entry {


    /**
     * Gets the value of the dn property.
     * 
     * @returns
     *     possible object is
     *     {@link String }
     *     
     */
    String getDn();

    /**
     * Sets the value of the dn property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    void setDn(String value);

    /**
     * Gets the value of the num property.
     * 
     * @returns
     *     possible object is
     *     {@link String }
     *     
     */
    String getNum();

    /**
     * Sets the value of the num property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    void setNum(String value);

    /**
     * Gets the value of the content property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the content property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getContent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link isvu.util.aai.binding.Attribute }
     * 
     */
    List getContent();

}

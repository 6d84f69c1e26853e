package isvu.util.aai.binding;

import java.util.List;

public interface Ldap {


    /**
     * Gets the value of the action property.
     * 
     * @returns
     *     possible object is
     *     {@link String }
     *     
     */
    String getAction();

    /**
     * Sets the value of the action property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    void setAction(String value);

    /**
     * Gets the value of the version property.
     * 
     * @returns
     *     possible object is
     *     {@link String }
     *     
     */
    String getVersion();

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    void setVersion(String value);

    /**
     * Gets the value of the entry property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the entry property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getEntry().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link isvu.util.aai.binding.Entry }
     * 
     */
    List getEntry();

}

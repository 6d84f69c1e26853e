package isvu.util.aai.binding;

import java.util.List;

public interface Attribute {


    /**
     * Gets the value of the value property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the value property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getValue().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link isvu.util.aai.binding.Value }
     * 
     */
    List getValue();

    /**
     * Gets the value of the Ldapname property.
     * 
     * @returns
     *     possible object is
     *     {@link String }
     *     
     */
    String getLdapname();

    /**
     * Sets the value of the Ldapname property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    void setLdapname(String value);

}

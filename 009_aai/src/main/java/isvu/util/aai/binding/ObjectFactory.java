/*
 * Builds the JAXB context for the AAI binding and creates its element objects. Two static maps tie
 * each of the five binding interfaces to its implementation class name, and each unqualified XML
 * root tag to its interface. Both maps are handed to a GrammarInfoImpl that the constructor passes
 * to DefaultJAXBContextImpl. The create methods instantiate the implementation classes directly,
 * without looking anything up in the maps.
 */
package isvu.util.aai.binding;

import isvu.util.aai.binding.impl.AttributeImpl;
import isvu.util.aai.binding.impl.EntryImpl;
import isvu.util.aai.binding.impl.JAXBVersion;
import isvu.util.aai.binding.impl.LdapImpl;
import isvu.util.aai.binding.impl.StatusImpl;
import isvu.util.aai.binding.impl.ValueImpl;
import isvu.util.aai.binding.impl.runtime.DefaultJAXBContextImpl;
import isvu.util.aai.binding.impl.runtime.GrammarInfo;
import isvu.util.aai.binding.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;

/**
 * <p>AAI binding object factory for jaxb.</p>
 */

public class ObjectFactory extends DefaultJAXBContextImpl {
	/**
	 * Keys are the binding interfaces; values are implementation class names held as strings, not
	 * Class objects.
	 */
	private static HashMap defaultImplementations = new HashMap(16, (float) 0.75);
	private static HashMap rootTagMap = new HashMap();
	/**
	 * Static initializers run in textual order, so this is created while both maps are still
	 * empty; the static block below fills them afterwards.
	 */
	public static final GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);
	public final static java.lang.Class version = (JAXBVersion.class);
	
	static {

		defaultImplementations.put(isvu.util.aai.binding.Attribute.class, "isvu.util.aai.binding.impl.AttributeImpl");
		defaultImplementations.put(isvu.util.aai.binding.Ldap.class, "isvu.util.aai.binding.impl.LdapImpl");
		defaultImplementations.put(isvu.util.aai.binding.Value.class, "isvu.util.aai.binding.impl.ValueImpl");
		defaultImplementations.put(isvu.util.aai.binding.Status.class, "isvu.util.aai.binding.impl.StatusImpl");
		defaultImplementations.put(isvu.util.aai.binding.Entry.class, "isvu.util.aai.binding.impl.EntryImpl");

		// Every root tag uses the empty namespace, so only unqualified elements such as <ldap> are
		// matched here.
		rootTagMap.put(new QName("", "value"), isvu.util.aai.binding.Value.class);
		rootTagMap.put(new QName("", "attribute"), isvu.util.aai.binding.Attribute.class);
		rootTagMap.put(new QName("", "ldap"), isvu.util.aai.binding.Ldap.class);
		rootTagMap.put(new QName("", "entry"), isvu.util.aai.binding.Entry.class);
		rootTagMap.put(new QName("", "status"), isvu.util.aai.binding.Status.class);
	}

	/**
	 * Creates a new instance of ObjectFactory.
	 */
	public ObjectFactory() {
		super(grammarInfo);
	}//constructor

	/**
	 * Adds nothing of its own: newInstance, getProperty and setProperty all forward unchanged to
	 * DefaultJAXBContextImpl.
	 */
	public Object newInstance(java.lang.Class javaContentInterface) throws javax.xml.bind.JAXBException {
		return super.newInstance(javaContentInterface);
	}//newInstance

	public Object getProperty(String name) throws javax.xml.bind.PropertyException {
		return super.getProperty(name);
	}//getProperty

	public void setProperty(String name, Object value) throws javax.xml.bind.PropertyException {
		super.setProperty(name, value);
	}//setProperty

	public isvu.util.aai.binding.Attribute createAttribute() throws JAXBException {
		return new AttributeImpl();
	}//createAttribute

	public isvu.util.aai.binding.Ldap createLdap() throws JAXBException {
		return new LdapImpl();
	}//createLdap

	public isvu.util.aai.binding.Value createValue() throws JAXBException {
		return new ValueImpl();
	}//createValue

	public isvu.util.aai.binding.Status createStatus() throws JAXBException {
		return new StatusImpl();
	}//createStatus

	public isvu.util.aai.binding.Entry createEntry() throws JAXBException {
		return new EntryImpl();
	}//createEntry
}//ObjectFactory

/*
 * Binds the unqualified XML element value, which has only text content, to an object with a single
 * string property. serializeBody writes the element from _Content, and the inner Unmarshaller
 * fills _Content back in from parsing events. The unmarshaller has four states: 0 before the start
 * tag, 1 inside it waiting for text, 2 after the text, and 3 finished. In state 3 every event is
 * handed to the parent handler. The element has no attributes, so attribute events go to the
 * parent or to the base class.
 */
package isvu.util.aai.binding.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import isvu.util.aai.binding.Value;
import isvu.util.aai.binding.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import isvu.util.aai.binding.impl.runtime.UnmarshallableObject;
import isvu.util.aai.binding.impl.runtime.UnmarshallingContext;
import isvu.util.aai.binding.impl.runtime.UnmarshallingEventHandler;
import isvu.util.aai.binding.impl.runtime.Util;
import isvu.util.aai.binding.impl.runtime.ValidatableObject;
import isvu.util.aai.binding.impl.runtime.XMLSerializable;
import isvu.util.aai.binding.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ValueImpl implements Value,RIElement,JAXBObject,UnmarshallableObject,XMLSerializable,ValidatableObject
{

	 /**
	  * Text content. Unmarshalling stores it exactly as received.
	  */
	 protected String _Content;
	 public static final Class version=JAXBVersion.class;

	 private static final Class PRIMARY_INTERFACE_CLASS(){return Value.class;}

	 public String ____jaxb_ri____getNamespaceURI(){return "";}

	 public String ____jaxb_ri____getLocalName(){return "value";}

	 @Override
	public String getContent()
	 {
	  return _Content;
	 }

	 @Override
	public void setContent(String value)
	 {
	  _Content = value;
	 }

	 public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
	 {
	  return ((UnmarshallingEventHandler) new Unmarshaller(context));
	 }

	 @Override
	public void serializeBody(XMLSerializer context)
	 throws SAXException
	 {
	  context.startElement("", "value");
	  context.endNamespaceDecls();
	  // No attributes are written, so the attribute section is closed right after the start tag.
	  context.endAttributes();
	  try {
	   context.text(_Content, "Content");
	  } catch (Exception e) {
	   Util.handlePrintConversionException(this, e, context);
	  }
	  context.endElement();
	 }

	 /**
	  * Empty because the element has no attributes.
	  */
	 @Override
	public void serializeAttributes(XMLSerializer context)
	 throws SAXException
	 {
	 }

	 @Override
	public void serializeURIs(XMLSerializer context)
	 throws SAXException
	 {
	 }

	 @Override
	public Class getPrimaryInterface()
	 {
	  return Value.class;
	 }

	 /**
	  * Built on the first createRawValidator call and shared by all instances. Each call wraps it
	  * in a new declaration.
	  */
	 private static Grammar schemaFragment;

	 @Override
	public DocumentDeclaration createRawValidator()
	 {
	  if(schemaFragment == null)
	  {
	   schemaFragment = SchemaDeserializer.deserialize("");
	 }
	  return new REDocumentDeclaration(schemaFragment);
	 }
	 /**
	  * Event-driven reader that fills the enclosing ValueImpl by moving through states 0 to 3.
	  */
	 public class Unmarshaller
	  extends AbstractUnmarshallingEventHandlerImpl
	 {


	  public Unmarshaller(UnmarshallingContext context)
	  {
	   super(context, "----");
	  }

	  /**
	   * Lets a caller start the machine at a given state instead of 0.
	   */
	  protected Unmarshaller(UnmarshallingContext context, int startState)
	  {
	   this(context);
	   state = startState;
	  }

	  public Object owner()
	  {
	   return ValueImpl.this;
	  }

	  public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
	   throws SAXException
	  {
	   switch (state) {
	   case  3 :
	    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
	    return ;
	   case  0 :
	    if ((("value" == ___local)&&("" == ___uri))) {
	     // Pushes the tag's attributes, even though none are expected, so that the pop on the end
	     // tag stays balanced.
	     context.pushAttributes(__atts, true);
	     state = 1;
	     return ;
	    }
	    break ;
	   }
	   super.enterElement(___uri, ___local, ___qname, __atts);
	  }

	  public void leaveElement(String ___uri, String ___local, String ___qname)
	   throws SAXException
	  {
	   switch (state) {
	   case  3 :
	    revertToParentFromLeaveElement(___uri, ___local, ___qname);
	    return ;
	   case  2 :
	    // The end tag only closes the element after text has been read in state 2. For <value/>,
	    // with no text event, the state stays 1 and the end tag goes to the base class.
	    if ((("value" == ___local)&&("" == ___uri))) {
	     context.popAttributes();
	     state = 3;
	     return ;
	    }
	    break ;
	   }
	   super.leaveElement(___uri, ___local, ___qname);
	  }

	  public void enterAttribute(String ___uri, String ___local, String ___qname)
	   throws SAXException
	  {
	   switch (state) {
	   case  3 :
	    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
	    return ;
	   // Every attribute event before state 3 goes to the base class, since value has no
	   // attributes.
	   default :
	    super.enterAttribute(___uri, ___local, ___qname);
	    return ;
	   }
	  }

	  public void leaveAttribute(String ___uri, String ___local, String ___qname)
	   throws SAXException
	  {
	   switch (state) {
	   case  3 :
	    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
	    return ;
	   default :
	    super.leaveAttribute(___uri, ___local, ___qname);
	    return ;
	   }
	  }

	  public void handleText(final String value)
	   throws SAXException
	  {
	   try {
	    // Example for <value>abc</value>: the start tag moves 0 to 1, "abc" moves 1 to 2 and is
	    // stored, and the end tag moves 2 to 3. Text arriving in state 0 or 2 matches no case and
	    // is dropped here.
	    switch (state) {
	    case  3 :
	     revertToParentFromText(value);
	     return ;
	    case  1 :
	     state = 2;
	     eatText1(value);
	     return ;
	    }
	   } catch (RuntimeException e) {
	    // A RuntimeException from storing the text is reported together with that text.
	    handleUnexpectedTextException(value, e);
	   }
	  }

	  private void eatText1(final String value)
	   throws SAXException
	  {
	   try {
	    // Kept exactly as received, whitespace included.
	    _Content = value;
	   } catch (Exception e) {
	    handleParseConversionException(e);
	   }
	  }

	 }

}

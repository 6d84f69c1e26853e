/*
 * Binds the unqualified XML element status, which has a code attribute and text content, to an
 * object with two string properties. serializeBody writes the element out from the fields. The
 * inner Unmarshaller does the reverse: it is a state machine driven by parsing events and fills
 * the same fields. Its states run from 0, before the start tag, to 6, once the element is
 * finished; at 6 every event is handed back to the parent handler. createRawValidator builds a
 * validator from a grammar that all instances share.
 */
package isvu.util.aai.binding.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import isvu.util.aai.binding.Status;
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

public class StatusImpl implements Status,RIElement,JAXBObject,UnmarshallableObject,XMLSerializable,ValidatableObject
{

	 /**
	  * Value of the code attribute. Unmarshalling stores it with whitespace collapsed, and
	  * serialization writes it unchanged.
	  */
	 protected String _Code;
	 /**
	  * Element body text. Unmarshalling stores it exactly as received.
	  */
	 protected String _Content;
	 public static final Class version=JAXBVersion.class;

	 private static final Class PRIMARY_INTERFACE_CLASS(){return Status.class;}

	 /**
	  * Together with the local name below, this gives status in no namespace, since the empty
	  * string means unqualified.
	  */
	 public String ____jaxb_ri____getNamespaceURI(){return "";}

	 public String ____jaxb_ri____getLocalName(){return "status";}

	 @Override
	public String getCode()
	 {
	  return _Code;
	 }

	 @Override
	public void setCode(String value)
	 {
	  _Code = value;
	 }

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
	  // The call order is fixed: start tag, namespace declarations, the code attribute, end of
	  // attributes, then the body text.
	  context.startElement("", "status");
	  context.endNamespaceDecls();
	  context.startAttribute("", "code");
	  // A conversion failure is reported through Util rather than thrown from here, and the method
	  // then goes on to write the content.
	  try {
	   context.text(_Code, "Code");
	  } catch (Exception e) {
	   Util.handlePrintConversionException(this, e, context);
	  }
	  context.endAttribute();
	  context.endAttributes();
	  try {
	   context.text(_Content, "Content");
	  } catch (Exception e) {
	   Util.handlePrintConversionException(this, e, context);
	  }
	  context.endElement();
	 }

	 /**
	  * Empty because serializeBody already writes the code attribute along with the start tag.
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
	  return Status.class;
	 }

	 /**
	  * Built on the first createRawValidator call and reused by every instance after that.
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
	  * Meaning of each state: 0 waits for the start tag, 1 has the attributes pushed, 2 is inside
	  * the code attribute, 3 has read code, 4 waits for the body text, 5 has read it, 6 is done.
	  */
	 public class Unmarshaller
	  extends AbstractUnmarshallingEventHandlerImpl
	 {


	  public Unmarshaller(UnmarshallingContext context)
	  {
	   super(context, "-------");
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
	   return StatusImpl.this;
	  }

	  public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
	   throws SAXException
	  {
	   int attIdx;
	   outer:
	   while (true) {
	    switch (state) {
	    case  0 :
	     if ((("status" == ___local)&&("" == ___uri))) {
	      // Pushes the tag's attributes so that state 1 can find and consume code through the
	      // context.
	      context.pushAttributes(__atts, true);
	      state = 1;
	      return ;
	     }
	     break ;
	    case  6 :
	     revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
	     return ;
	    case  1 :
	     // If the start tag carried code, it is consumed here and the state jumps to 4. The loop
	     // then reruns the switch, so the same event is handled again in the new state.
	     attIdx = context.getAttribute("", "code");
	     if (attIdx >= 0) {
	      final String $value = context.eatAttribute(attIdx);
	      state = 4;
	      eatText1($value);
	      continue outer;
	     }
	     break ;
	    }
	    break ;
	   }
	   super.enterElement(___uri, ___local, ___qname, __atts);
	  }

	  private void eatText1(final String value)
	   throws SAXException
	  {
	   try {
	    // collapse trims both ends and turns each inner run of whitespace into one space, so " A
	    // 1 " becomes "A 1".
	    _Code = WhiteSpaceProcessor.collapse(value);
	   } catch (Exception e) {
	    handleParseConversionException(e);
	   }
	  }

	  public void leaveElement(String ___uri, String ___local, String ___qname)
	   throws SAXException
	  {
	   int attIdx;
	   outer:
	   while (true) {
	    switch (state) {
	    case  6 :
	     revertToParentFromLeaveElement(___uri, ___local, ___qname);
	     return ;
	    case  5 :
	     // Only the matching end tag after the body text finishes the element. popAttributes
	     // balances the push made in state 0.
	     if ((("status" == ___local)&&("" == ___uri))) {
	      context.popAttributes();
	      state = 6;
	      return ;
	     }
	     break ;
	    case  1 :
	     attIdx = context.getAttribute("", "code");
	     if (attIdx >= 0) {
	      final String $value = context.eatAttribute(attIdx);
	      state = 4;
	      eatText1($value);
	      continue outer;
	     }
	     break ;
	    }
	    break ;
	   }
	   super.leaveElement(___uri, ___local, ___qname);
	  }

	  public void enterAttribute(String ___uri, String ___local, String ___qname)
	   throws SAXException
	  {
	   switch (state) {
	   case  1 :
	    // Path taken when code arrives as separate attribute events: in state 2 the next text is
	    // the attribute value.
	    if ((("code" == ___local)&&("" == ___uri))) {
	     state = 2;
	     return ;
	    }
	    break ;
	   case  6 :
	    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
	    return ;
	   }
	   super.enterAttribute(___uri, ___local, ___qname);
	  }

	  public void leaveAttribute(String ___uri, String ___local, String ___qname)
	   throws SAXException
	  {
	   int attIdx;
	   outer:
	   while (true) {
	    switch (state) {
	    case  6 :
	     revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
	     return ;
	    case  3 :
	     if ((("code" == ___local)&&("" == ___uri))) {
	      state = 4;
	      return ;
	     }
	     break ;
	    case  1 :
	     attIdx = context.getAttribute("", "code");
	     if (attIdx >= 0) {
	      final String $value = context.eatAttribute(attIdx);
	      state = 4;
	      eatText1($value);
	      continue outer;
	     }
	     break ;
	    }
	    break ;
	   }
	   super.leaveAttribute(___uri, ___local, ___qname);
	  }

	  public void handleText(final String value)
	   throws SAXException
	  {
	   int attIdx;
	   try {
	    outer:
	    while (true) {
	     // Example for <status code=" A  1 ">ok</status>: state 1 eats code and stores "A 1",
	     // moving to 4. The loop then puts "ok" into _Content and moves to 5, and the end tag
	     // moves it to 6.
	     switch (state) {
	     case  1 :
	      attIdx = context.getAttribute("", "code");
	      if (attIdx >= 0) {
	       final String $value = context.eatAttribute(attIdx);
	       state = 4;
	       eatText1($value);
	       continue outer;
	      }
	      break;
	     case  6 :
	      revertToParentFromText(value);
	      return ;
	     // Text of the code attribute. State 3 then waits for the matching leaveAttribute.
	     case  2 :
	      state = 3;
	      eatText1(value);
	      return ;
	     // Element body text. State 5 then waits for the end tag.
	     case  4 :
	      state = 5;
	      eatText2(value);
	      return ;
	     }
	     break ;
	    }
	   } catch (RuntimeException e) {
	    // A RuntimeException from any step above is reported together with the text that caused
	    // it.
	    handleUnexpectedTextException(value, e);
	   }
	  }

	  private void eatText2(final String value)
	   throws SAXException
	  {
	   try {
	    // Stored without whitespace processing, unlike code.
	    _Content = value;
	   } catch (Exception e) {
	    handleParseConversionException(e);
	   }
	  }

	 }

}

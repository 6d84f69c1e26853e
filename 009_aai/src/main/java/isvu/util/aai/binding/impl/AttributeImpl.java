/*
 * Holds one LDAP attribute: an ldapname string plus a lazily created list of ValueImpl children,
 * and maps it to and from an <attribute> XML element. serializeBody writes the element back out,
 * passing over the children once per serializer phase. The inner Unmarshaller is a state machine
 * driven by SAX-style callbacks: it opens on <attribute>, reads ldapname, collects each <value>
 * child, and after the closing tag hands all further events to its parent. Both directions go
 * through the same _Value and _Ldapname fields.
 */
package isvu.util.aai.binding.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import isvu.util.aai.binding.Attribute;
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

public class AttributeImpl implements Attribute, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

	protected ListImpl _Value;
	protected String _Ldapname;
	public final static java.lang.Class version = (JAXBVersion.class);
	public java.lang.String ____jaxb_ri____getNamespaceURI() {
		return (null == "")?null:"";
	}
	public java.lang.String ____jaxb_ri____getLocalName() {
		return "attribute";
	}

	private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
		return(Attribute.class);
	}

	/**
	 * Creates the list on first access, so getValue never returns null and callers can add to it
	 * directly.
	 */
	protected ListImpl _getValue() {
		if (_Value == null) {
			_Value = new ListImpl(new java.util.ArrayList());
		}
		return _Value;
	}

	public java.util.List getValue() {
		return this._getValue();
	}

	public java.lang.String getLdapname() {
		return _Ldapname;
	}

	public void setLdapname(java.lang.String value) {
		_Ldapname = value;
	}

	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new Unmarshaller(context);
	}

	public void serializeBody(XMLSerializer context) throws SAXException {
		int idx = 0;
		// Reads the field instead of calling _getValue, so serializing an empty attribute does not
		// allocate a list.
		int len = (_Value == null)?0 : _Value.size();
		context.startElement("", "attribute");
		// The children are visited in three passes because the serializer needs namespace
		// declarations, then attributes, then body content; with two values, each one is visited
		// once in every pass.
		int ____jaxb_ri____i6 = idx;
		while (____jaxb_ri____i6 != len) {
			context.childAsURIs(((JAXBObject) _Value.get(____jaxb_ri____i6++)), "Value");
		}
		context.endNamespaceDecls();
		// Resets the shared index to 0 so the attribute pass starts again at the first child.
		____jaxb_ri____i6 = idx;
		context.startAttribute("", "ldapname");
		try {
			context.text(_Ldapname, "Ldapname");
		} catch (java.lang.Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endAttribute();
		while (____jaxb_ri____i6 != len) {
			context.childAsAttributes(((JAXBObject) _Value.get(____jaxb_ri____i6++)), "Value");
		}
		context.endAttributes();
		while (idx != len) {
			context.childAsBody(((JAXBObject) _Value.get(idx++)), "Value");
		}
		context.endElement();
	}

	public void serializeAttributes(XMLSerializer context) throws SAXException {
		int idx = 0;
		int len = (_Value == null)?0 : _Value.size();
	}

	public void serializeURIs(XMLSerializer context) throws SAXException {
		int idx = 0;
		int len = (_Value == null)?0 : _Value.size();
	}

	public Class getPrimaryInterface() {
		return(Attribute.class);
	}

	private static Grammar schemaFragment;
	public DocumentDeclaration createRawValidator() {
		// The parsed grammar is cached in a static field and reused by every later validator.
		if (schemaFragment == null) {
			schemaFragment = SchemaDeserializer.deserialize((""));
		}
		return new REDocumentDeclaration(schemaFragment);
	}

	/**
	 * State machine that reads an attribute element: its ldapname
	 * attribute followed by any number of value children.
	 */
	public class Unmarshaller
		extends AbstractUnmarshallingEventHandlerImpl
{


		public Unmarshaller(UnmarshallingContext context) {
			super(context, "-------");
		}

		/**
		 * Lets the handler start in a state other than 0.
		 */
		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			this.state = startState;
		}

		public Object owner() {
			return AttributeImpl.this;
		}

		public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
			throws SAXException
{
			int attIdx;
			while (true) {
				switch((state)) {
				case (0):
					// State 0 waits for the opening tag; the tag's attributes are pushed so the
					// later states can pick out ldapname.
					if ((("attribute" == ___local)&&("" == ___uri))) {
						context.pushAttributes(__atts, false);
						state = (1);
						return ;
					}
					break;
				case (1):
					// consume the pending ldapname attribute before going on
					attIdx = context.getAttribute("", "ldapname");
					if (attIdx >= 0) {
						// The value is consumed from the pushed attributes, and the loop re-runs
						// the same event in state 4, so a <value> that arrives at this point is
						// still handled.
						final String v = context.eatAttribute(attIdx);
						state = (4);
						eatText2(v);
						continue;
					}
					break;
				case (4):
					if ((("value" == ___local)&&("" == ___uri))) {
						// The child is spawned to parse the <value>; once it finishes, this
						// handler resumes in state 5, which also accepts further <value> elements.
						AttributeImpl.this._getValue().add(((ValueImpl) spawnChildFromEnterElement((ValueImpl.class), (5), ___uri, ___local, ___qname, __atts)));
						return ;
					}
					break;
				case (5):
					if ((("value" == ___local)&&("" == ___uri))) {
						AttributeImpl.this._getValue().add(((ValueImpl) spawnChildFromEnterElement((ValueImpl.class), (5), ___uri, ___local, ___qname, __atts)));
						return ;
					}
					break;
				case (6):
					// State 6 means the element is finished, so the event is passed back to the
					// parent handler.
					revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
					return ;
				}
				super.enterElement(___uri, ___local, ___qname, __atts);
				return ;
			}
		}

		private void eatText2(final String value)
			throws SAXException
{
			try {
				// WhiteSpaceProcessor.replace turns tabs, carriage returns and line feeds into
				// spaces, following the XML Schema whitespace rule named replace; a conversion
				// failure goes to handleParseConversionException.
				AttributeImpl.this._Ldapname = (WhiteSpaceProcessor.replace(value));
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		public void leaveElement(String ___uri, String ___local, String ___qname)
			throws SAXException
{
			int attIdx;
			while (true) {
				switch((state)) {
				case (1):
					attIdx = context.getAttribute("", "ldapname");
					if (attIdx >= 0) {
						final String v = context.eatAttribute(attIdx);
						state = (4);
						eatText2(v);
						continue;
					}
					break;
				case (4):
					// Moves from 4 to 5 without consuming the event, which lets an <attribute>
					// with no <value> children close normally.
					state = (5);
					continue;
				case (5):
					if ((("attribute" == ___local)&&("" == ___uri))) {
						// Drops the attributes pushed in state 0 before the element is marked
						// finished.
						context.popAttributes();
						state = (6);
						return ;
					}
					break;
				case (6):
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return ;
				}
				super.leaveElement(___uri, ___local, ___qname);
				return ;
			}
		}

		public void enterAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
{
			switch((state)) {
			case (1):
				// Alternative to the pushed-attributes path: states 2 and 3 handle ldapname when
				// it arrives as separate enter, text and leave events.
				if ((("ldapname" == ___local)&&("" == ___uri))) {
					state = (2);
					return ;
				}
				break;
			case (6):
				revertToParentFromEnterAttribute(___uri, ___local, ___qname);
				return ;
			}
			super.enterAttribute(___uri, ___local, ___qname);
		}

		public void leaveAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
{
			int attIdx;
			while (true) {
				switch((state)) {
				case (1):
					attIdx = context.getAttribute("", "ldapname");
					if (attIdx >= 0) {
						final String v = context.eatAttribute(attIdx);
						state = (4);
						eatText2(v);
						continue;
					}
					break;
				case (3):
					if ((("ldapname" == ___local)&&("" == ___uri))) {
						state = (4);
						return ;
					}
					break;
				case (6):
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return ;
				}
				super.leaveAttribute(___uri, ___local, ___qname);
				return ;
			}
		}

		public void handleText(final String value)
			throws SAXException
{
			try {
				int attIdx;
				while (true) {
					switch((state)) {
					case (1):
						attIdx = context.getAttribute("", "ldapname");
						if (attIdx >= 0) {
							final String v = context.eatAttribute(attIdx);
							state = (4);
							eatText2(v);
							continue;
						}
						// If no ldapname is pending, text in state 1 is ignored.
						return ;
					case (2):
						state = (3);
						// State 2 is set only by enterAttribute for ldapname, so this text is that
						// attribute's value; leaveAttribute then moves from state 3 to state 4.
						eatText2(value);
						return ;
					case (6):
						revertToParentFromText(value);
						return ;
					}
					return ;
				}
			} catch (RuntimeException e) {
				// Runtime failures during text handling are passed to
				// handleUnexpectedTextException along with the text that caused them.
				handleUnexpectedTextException(value, e);
			}
		}


	}

}

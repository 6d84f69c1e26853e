/*
 * Maps the unqualified XML element "ldap" to a Java object in both directions. The object holds
 * optional "action" and "version" attribute strings and a list of nested "entry" children. Writing
 * goes through serializeBody, which emits the element, its attributes and each child in the passes
 * the serializer expects. Reading goes through the inner Unmarshaller, a numbered state machine
 * that the unmarshalling context drives with element, attribute and text events. It fills the
 * enclosing instance's fields and hands each nested entry to a spawned child handler.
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

import isvu.util.aai.binding.Ldap;
import isvu.util.aai.binding.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import isvu.util.aai.binding.impl.runtime.UnmarshallableObject;
import isvu.util.aai.binding.impl.runtime.UnmarshallingContext;
import isvu.util.aai.binding.impl.runtime.UnmarshallingEventHandler;
import isvu.util.aai.binding.impl.runtime.Util;
import isvu.util.aai.binding.impl.runtime.ValidatableObject;
import isvu.util.aai.binding.impl.runtime.XMLSerializable;
import isvu.util.aai.binding.impl.runtime.XMLSerializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class LdapImpl implements Ldap, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Holds the "action" attribute; null means the attribute is left out when serializing.
     */
    protected String _Action;
    /**
     * Holds the "version" attribute; null means the attribute is left out when serializing.
     */
    protected String _Version;
    /**
     * Stays null until _getEntry first runs, and serialization treats null as an empty list.
     */
    protected ListImpl _Entry;
    public final static Class version = (JAXBVersion.class);

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return Ldap.class;
    }

    /**
     * The empty namespace URI and the local name "ldap" mark the element as unqualified; the
     * unmarshaller matches the same pair.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "ldap";
    }

    public String getAction() {
        return _Action;
    }

    public void setAction(String value) {
        _Action = value;
    }

    public String getVersion() {
        return _Version;
    }

    public void setVersion(String value) {
        _Version = value;
    }

    /**
     * Allocates the backing list on first use, so getEntry callers and the unmarshaller all read
     * and append to the same list object.
     */
    protected ListImpl _getEntry() {
        if (_Entry == null) {
            _Entry = new ListImpl(new ArrayList());
        }
        return _Entry;
    }

    /**
     * Returns the field's list itself, so adding to it changes what serializeBody writes.
     */
    public List getEntry() {
        return _getEntry();
    }

    /**
     * Each call builds a fresh handler bound to this instance, so unmarshalled values land in this
     * object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new LdapImpl.Unmarshaller(context);
    }

    /**
     * Entries are visited in three passes over the same list: namespace URIs, then attributes,
     * then body content. This element's own attributes are written between the first and second
     * pass, after endNamespaceDecls and before endAttributes.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int i = 0;
        // Reading _Entry directly rather than through _getEntry avoids allocating a list; a null
        // list gives len 0, so no loop touches it.
        int len = (_Entry == null) ? 0 : _Entry.size();
        context.startElement("", "ldap");
        // Each pass keeps its own index starting at 0; with two entries, idx_0, idx_1 and i each
        // run 0 then 1.
        int idx_0 = i;
        while (idx_0!= len) {
            context.childAsURIs(((JAXBObject) _Entry.get(idx_0++)), "Entry");
        }
        // Namespace declarations are closed here, before any attribute of this element is started.
        context.endNamespaceDecls();
        int idx_1 = i;
        // A null field omits the attribute entirely, so an unset action produces no action
        // attribute in the output.
        if (_Action!= null) {
            context.startAttribute("", "action");
            try {
                context.text(_Action, "Action");
            } catch (Exception e) {
                // A conversion failure is reported through Util.handlePrintConversionException; if
                // that returns normally, endAttribute still closes the attribute.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Version!= null) {
            context.startAttribute("", "version");
            try {
                context.text(_Version, "Version");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        while (idx_1!= len) {
            context.childAsAttributes(((JAXBObject) _Entry.get(idx_1++)), "Entry");
        }
        // Closing the attribute section here lets the children write element content next.
        context.endAttributes();
        while (i!= len) {
            context.childAsBody(((JAXBObject) _Entry.get(i++)), "Entry");
        }
        context.endElement();
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int i = 0;
        int len = (_Entry == null) ? 0 : _Entry.size();
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int i = 0;
        int len = (_Entry == null) ? 0 : _Entry.size();
    }

    public Class getPrimaryInterface() {
        return Ldap.class;
    }

    /**
     * The grammar is deserialized only while schemaFragment is null and then kept in that static
     * field, so later calls and other instances reuse it; each call still wraps it in a new
     * REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((
   ("")));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Lazily filled cache shared by all instances; see createRawValidator.
     */
    private static Grammar schemaFragment;

    /**
     * State 0 waits for the ldap start tag, and states 1 and 4 look up action and version among
     * the pushed attributes. States 2-3 and 5-6 handle those attributes when they arrive as
     * attribute events. States 7 and 8 accept entry children, and in state 9 the element has
     * ended, so events go back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Lets a caller resume from a given state; it runs the public constructor first and then
         * overrides state.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returning the outer instance identifies the object this handler is filling.
         */
        public Object owner() {
            return LdapImpl.this;
        }

        /**
         * For <ldap action="add"><entry/><entry/></ldap>, the ldap start in state 0 pushes its
         * attributes and moves to 1. The first entry start then finds action, stores "add" and
         * moves to 4. With no version it reaches 7, where the entry matches and a child handler
         * with return state 8 is spawned; the second entry is accepted in 8 the same way.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            String v;
            // continue lets states 1, 4 and 7 fall through to later states, so one event can pass
            // several optional parts before matching; break ends the loop after the superclass
            // gets the event.
            while (true) {
                switch (state) {
                    case  0 :
                        // Names are compared with ==, so matching depends on the caller passing
                        // the same String instances as these literals, such as interned names.
                        if (("ldap" == ___local)&&("" == ___uri)) {
                            // attributes
                            context.pushAttributes(__atts, false);
                            // Attributes are pushed rather than read here, so states 1 and 4 can
                            // take action and version from the context on the next event.
                            state = 1;
                            return ;
                        }
                        break;
                    case  2 :
                        break;
                    case  3 :
                        break;
                    case  1 :
                        attIdx = context.getAttribute("", "action");
                        if (attIdx >= 0) {
                            // State is advanced before the value is converted, so the continue
                            // resumes at the version lookup.
                            v = context.eatAttribute(attIdx);
                            state = 4;
                            eatText2(v);
                            continue;
                        }
                        state = 4;
                        continue;
                    case  5 :
                        break;
                    case  6 :
                        break;
                    case  4 :
                        attIdx = context.getAttribute("", "version");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 7;
                            eatText1(v);
                            continue;
                        }
                        state = 7;
                        continue;
                    case  7 :
                        if (("entry" == ___local)&&("" == ___uri)) {
                            // The child is spawned with return state 8, so once that entry
                            // finishes control comes back here and further entries are appended in
                            // document order.
                            LdapImpl.this._getEntry().add(((EntryImpl) spawnChildFromEnterElement((EntryImpl.class), 8, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        // Without an entry, state 7 moves to 8, so an ldap element with zero
                        // entries is accepted.
                        state = 8;
                        continue;
                    case  8 :
                        if (("entry" == ___local)&&("" == ___uri)) {
                            LdapImpl.this._getEntry().add(((EntryImpl) spawnChildFromEnterElement((EntryImpl.class), 8, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    case  9 :
                        // In state 9 the ldap element is complete, so any following element
                        // belongs to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * eatText1 stores version and eatText2 stores action; both apply the XML Schema replace
         * whitespace rule and route conversion failures to handleParseConversionException.
         */
        private void eatText1(final String $value)
            throws SAXException
        {
            try {
                LdapImpl.this._Version = WhiteSpaceProcessor.replace($value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(final String $value)
            throws SAXException
        {
            try {
                LdapImpl.this._Action = WhiteSpaceProcessor.replace($value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The end tag may arrive while still in state 1, 4 or 7, as with <ldap/>. The loop then
         * picks up pending attributes and reaches 8, where the matching end tag pops the
         * attributes and moves to 9.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            String v;
            while (true) {
                switch (state) {
                    case  1 :
                        attIdx = context.getAttribute("", "action");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 4;
                            eatText2(v);
                            continue;
                        }
                        state = 4;
                        continue;
                    case  4 :
                        attIdx = context.getAttribute("", "version");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 7;
                            eatText1(v);
                            continue;
                        }
                        state = 7;
                        continue;
                    case  7 :
                        state = 8;
                        continue;
                    case  8 :
                        if (("ldap" == ___local)&&("" == ___uri)) {
                            // Pairs with pushAttributes in state 0; without it this element's
                            // attributes would stay on the context for the parent.
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * In state 1 an action attribute moves to 2 to await its text, and any other name skips
         * ahead to the version check; state 4 likewise moves to 5 for version.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  1 :
                        if (("action" == ___local)&&("" == ___uri)) {
                            state = 2;
                            return ;
                        }
                        state = 4;
                        continue;
                    case  4 :
                        if (("version" == ___local)&&("" == ___uri)) {
                            state = 5;
                            return ;
                        }
                        state = 7;
                        continue;
                    case  9 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  7 :
                        state = 8;
                        continue;
                    default:
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Leaving action in state 3 or version in state 6 completes that attribute and advances to
         * 4 or 7; states 1 and 4 retry the pushed-attribute lookup first.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            String v;
            while (true) {
                switch (state) {
                    case  1 :
                        attIdx = context.getAttribute("", "action");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 4;
                            eatText2(v);
                            continue;
                        }
                        state = 4;
                        continue;
                    case  3 :
                        if (("action" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        break;
                    case  4 :
                        attIdx = context.getAttribute("", "version");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 7;
                            eatText1(v);
                            continue;
                        }
                        state = 7;
                        continue;
                    case  6 :
                        if (("version" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        }
                        break;
                    case  7 :
                        state = 8;
                        continue;
                    case  9 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Text in state 2 is the action value and in state 5 the version value; state is set
         * before storing, so the machine has moved past the attribute even if conversion fails.
         */
        public void handleText(final String $value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  1 :
                            int attIdx = context.getAttribute("", "action");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                state = 4;
                                eatText2(v);
                                continue;
                            }
                            state = 4;
                            continue;
                        case  2 :
                            state = 3;
                            eatText2($value);
                            return ;
                        case  3 :
                            break;
                        case  4 :
                            attIdx = context.getAttribute("", "version");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                state = 7;
                                eatText1(v);
                                continue;
                            }
                            state = 7;
                            continue;
                        case  5 :
                            state = 6;
                            eatText1($value);
                            return ;
                        case  6 :
                            break;
                        case  7 :
                            state = 8;
                            continue;
                        case  9 :
                            revertToParentFromText($value);
                            return ;
                        default:
                            break;
                    }
                    // Text in a state without a case, such as state 0 or 8, ends here without
                    // reaching the superclass.
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException($value, e);
            }
        }

    }

}

/*
 * Binds the entry element of the empty namespace to a Java object with a required dn attribute, an
 * optional num attribute, and an ordered content list of status and attribute children. Writing
 * goes through serializeBody, which walks the content list three times: first for child namespace
 * URIs, then for child attributes, then for child bodies, with the entry's own attributes written
 * between the first two passes. Reading goes through the inner Unmarshaller, a state machine that
 * takes num and then dn from the pushed attribute set and appends each status or attribute child
 * to the same content list. The list is created lazily on first use, and both directions share it.
 */
package isvu.util.aai.binding.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import isvu.util.aai.binding.Entry;
import isvu.util.aai.binding.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import isvu.util.aai.binding.impl.runtime.UnmarshallableObject;
import isvu.util.aai.binding.impl.runtime.UnmarshallingContext;
import isvu.util.aai.binding.impl.runtime.UnmarshallingEventHandler;
import isvu.util.aai.binding.impl.runtime.Util;
import isvu.util.aai.binding.impl.runtime.ValidatableObject;
import isvu.util.aai.binding.impl.runtime.XMLSerializable;
import isvu.util.aai.binding.impl.runtime.XMLSerializer;

public class EntryImpl implements Entry, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Read from the dn attribute using whitespace replace; written on every serialization, even
     * when still null.
     */
    protected String _Dn;
    /**
     * Optional value: the num attribute is written only when this is non-null, and it is
     * whitespace-collapsed when read.
     */
    protected String _Num;
    /**
     * StatusImpl and AttributeImpl children in document order; stays null until _getContent first
     * runs.
     */
    protected com.sun.xml.bind.util.ListImpl _Content;
    public final static java.lang.Class version = (isvu.util.aai.binding.impl.JAXBVersion.class);

    /**
     * Grammar shared by all instances, built on the first createRawValidator call and reused
     * afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (Entry.class);
    }

    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "entry";
    }

    public java.lang.String getDn() {
        return _Dn;
    }

    public void setDn(java.lang.String value) {
        _Dn = value;
    }

    public java.lang.String getNum() {
        return _Num;
    }

    public void setNum(java.lang.String value) {
        _Num = value;
    }

    /**
     * Creating the list on demand means getContent never returns null, while the serializers read
     * a null list as length zero without creating it.
     */
    protected com.sun.xml.bind.util.ListImpl _getContent() {
        if (_Content == null) {
            _Content = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Content;
    }

    public java.util.List getContent() {
        return _getContent();
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new EntryImpl.Unmarshaller(context);
    }

    /**
     * The call order matters: child namespace URIs must come before endNamespaceDecls, and every
     * attribute (num, then dn, then any from children) must come before endAttributes, or it would
     * land after the element content starts. Each of the three loops has its own index over the
     * same len, so with two children each pass visits indices 0 and 1.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Used last, by the body loop, after both the URI pass and the attribute pass have
        // finished.
        int idx = 0;
        int len = _Content == null ? 0 : _Content.size();
        context.startElement("", "entry");
        int idx_5 = 0;
        while (idx_5!= len) {
            context.childAsURIs(((JAXBObject) _Content.get(idx_5++)), "Content");
        }
        context.endNamespaceDecls();
        int idx_6 = 0;
        // num is skipped when null, but dn below is always written.
        if (_Num!= null) {
            context.startAttribute("", "num");
            try {
                context.text(_Num, "Num");
            } catch (java.lang.Exception e) {
                // A failure to convert the value is reported through Util, and the element is
                // still closed afterwards.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        context.startAttribute("", "dn");
        try {
            context.text(_Dn, "Dn");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        while (idx_6!= len) {
            context.childAsAttributes(((JAXBObject) _Content.get(idx_6++)), "Content");
        }
        context.endAttributes();
        while (idx!= len) {
            context.childAsBody(((JAXBObject) _Content.get(idx++)), "Content");
        }
        context.endElement();
    }

    /**
     * Writes nothing: num, dn and the children's attribute output are all emitted inside
     * serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = _Content == null ? 0 : _Content.size();
    }

    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = _Content == null ? 0 : _Content.size();
    }

    public java.lang.Class getPrimaryInterface() {
        return (Entry.class);
    }

    /**
     * Each call returns a new verifier declaration wrapping the cached grammar fragment.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 waits for the entry start tag; 1 looks for num; 2 and 3 are inside a num
     * attribute; 4 looks for dn; 5 and 6 are inside a dn attribute; 7 comes before the first
     * child; 8 accepts further children or the end tag; 9 means entry is finished and events
     * belong to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Lets a caller resume parsing from a given state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return EntryImpl.this;
        }

        /**
         * A case that changes state and uses continue re-runs the same event under the new state,
         * and a break hands the event to the superclass.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int idx = 0;
            while (true) {
                switch (state) {
                    case  0 :
                        if (("entry" == ___local)&&("" == ___uri)) {
                            // Pushing the attributes lets states 1 and 4 look up num and dn by
                            // index; they are popped when entry closes in state 8 of leaveElement.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  1 :
                        idx = context.getAttribute("", "num");
                        if (idx >= 0) {
                            java.lang.String v = context.eatAttribute(idx);
                            // State moves to 4 before the value is stored, so that the continue
                            // goes straight on to the dn lookup.
                            state = 4;
                            eatText2(v);
                            continue ;
                        }
                        // A missing num is allowed; parsing just moves on to look for dn.
                        state = 4;
                        continue ;
                    case  4 :
                        idx = context.getAttribute("", "dn");
                        if (idx >= 0) {
                            java.lang.String v = context.eatAttribute(idx);
                            state = 7;
                            eatText1(v);
                            continue ;
                        }
                        // No dn found: the event falls through to the superclass.
                        break;
                    case  7 :
                        if (("status" == ___local)&&("" == ___uri)) {
                            // The child is spawned with return state 8, so when it ends, further
                            // status or attribute siblings can still follow.
                            _getContent().add(((isvu.util.aai.binding.impl.StatusImpl) spawnChildFromEnterElement((isvu.util.aai.binding.impl.StatusImpl.class), 8, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("attribute" == ___local)&&("" == ___uri)) {
                            _getContent().add(((isvu.util.aai.binding.impl.AttributeImpl) spawnChildFromEnterElement((isvu.util.aai.binding.impl.AttributeImpl.class), 8, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        // Any other element moves to state 8, where the same name checks fail
                        // again and the event reaches the superclass.
                        state = 8;
                        continue ;
                    case  8 :
                        if (("status" == ___local)&&("" == ___uri)) {
                            _getContent().add(((isvu.util.aai.binding.impl.StatusImpl) spawnChildFromEnterElement((isvu.util.aai.binding.impl.StatusImpl.class), 8, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("attribute" == ___local)&&("" == ___uri)) {
                            _getContent().add(((isvu.util.aai.binding.impl.AttributeImpl) spawnChildFromEnterElement((isvu.util.aai.binding.impl.AttributeImpl.class), 8, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    case  9 :
                        // Once entry has closed, element events are handed back to the parent
                        // handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * dn uses replace, which turns each tab or newline into a space without trimming; num uses
         * collapse, which also trims and merges runs of spaces, so "  a\tb  " becomes "  a b  " as
         * a dn but "a b" as a num.
         */
        private void eatText1(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Dn = com.sun.xml.bind.WhiteSpaceProcessor.replace(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Num = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * States 1 and 4 repeat the attribute pickup so that an entry with no children still gets
         * num and dn before its end tag, and state 7 passes to 8 so that zero children are
         * accepted.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int idx = 0;
            while (true) {
                switch (state) {
                    case  1 :
                        idx = context.getAttribute("", "num");
                        if (idx >= 0) {
                            java.lang.String v = context.eatAttribute(idx);
                            state = 4;
                            eatText2(v);
                            continue ;
                        }
                        state = 4;
                        continue ;
                    case  4 :
                        idx = context.getAttribute("", "dn");
                        if (idx >= 0) {
                            java.lang.String v = context.eatAttribute(idx);
                            state = 7;
                            eatText1(v);
                            continue ;
                        }
                        break;
                    case  7 :
                        state = 8;
                        continue ;
                    case  8 :
                        if (("entry" == ___local)&&("" == ___uri)) {
                            // Matches the push done in state 0 of enterElement.
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Covers attributes that arrive as separate events: num takes state 1 to 2, and dn takes
         * state 4 to 5.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  1 :
                        if (("num" == ___local)&&("" == ___uri)) {
                            state = 2;
                            return ;
                        }
                        // Any attribute other than num here means num is absent, so the event is
                        // retried as a dn check.
                        state = 4;
                        continue ;
                    case  4 :
                        if (("dn" == ___local)&&("" == ___uri)) {
                            state = 5;
                            return ;
                        }
                        break;
                    case  7 :
                        state = 8;
                        continue ;
                    case  9 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * States 3 and 6 close the num and dn attributes opened in enterAttribute; states 1 and 4
         * again pick values from the pushed set.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int idx = 0;
            while (true) {
                switch (state) {
                    case  1 :
                        idx = context.getAttribute("", "num");
                        if (idx >= 0) {
                            java.lang.String v = context.eatAttribute(idx);
                            state = 4;
                            eatText2(v);
                            continue ;
                        }
                        state = 4;
                        continue ;
                    case  3 :
                        if (("num" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        break;
                    case  4 :
                        idx = context.getAttribute("", "dn");
                        if (idx >= 0) {
                            java.lang.String v = context.eatAttribute(idx);
                            state = 7;
                            eatText1(v);
                            continue ;
                        }
                        break;
                    case  6 :
                        if (("dn" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        }
                        break;
                    case  7 :
                        state = 8;
                        continue ;
                    case  9 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * States 2 and 5 receive the text of the num and dn attributes. Text in any unmatched
         * state, such as 8, breaks out of the loop and is dropped. RuntimeExceptions raised here
         * are passed to handleUnexpectedTextException.
         */
        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            int idx = 0;
            try {
                while (true) {
                    switch (state) {
                        case  1 :
                            idx = context.getAttribute("", "num");
                            if (idx >= 0) {
                                java.lang.String v = context.eatAttribute(idx);
                                state = 4;
                                eatText2(v);
                                continue ;
                            }
                            state = 4;
                            continue ;
                        case  2 :
                            // Moves to state 3, which then waits for leaveAttribute to close num.
                            state = 3;
                            eatText2(value);
                            return ;
                        case  4 :
                            idx = context.getAttribute("", "dn");
                            if (idx >= 0) {
                                java.lang.String v = context.eatAttribute(idx);
                                state = 7;
                                eatText1(v);
                                continue ;
                            }
                            break;
                        case  5 :
                            state = 6;
                            eatText1(value);
                            return ;
                        case  7 :
                            state = 8;
                            continue ;
                        case  9 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}

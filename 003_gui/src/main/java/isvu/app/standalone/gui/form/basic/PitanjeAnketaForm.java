/*
 * A free-layout form for one survey question. A PitanjeAnketaWrapper supplies the question's own
 * settings. The element text, descriptions, comment, assessed object and organisational unit come
 * from its nested element wrapper, and the answer type description comes from tipOdgovorAnketa.
 * Single-line fields are each followed by simpleLayoutAddNewline(), while the four multi-line text
 * areas are followed by simpleLayoutAddNewline(2) instead. As in the other forms, the wrapper must
 * exist before setDefaultFormFields runs. No fetch fields or action limits are set.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PitanjeAnketaWrapper;

import javax.swing.JTextArea;

public class PitanjeAnketaForm extends FreeForm {
        protected PitanjeAnketaWrapper pitanjeAnketa;

        /**
         * The order is setDefaultWrapper, then setDefaultFormFields, then addToForm. Every
         * addFormField call dereferences pitanjeAnketa, which would throw NullPointerException if
         * setDefaultWrapper had not assigned it yet.
         */
        public PitanjeAnketaForm(FormFrame frame) {
                super(frame);
                setDefaultWrapper();
                setDefaultFormFields();
                addToForm();
        }

        public void setDefaultWrapper() {
                setWrapper(pitanjeAnketa = new PitanjeAnketaWrapper());
                pitanjeAnketa.setDefaultOrderBy();
        }

        /**
         * Each field name follows the pattern F. plus the bound path without dots, for example
         * F.elementTipElement for element.tipElement. This lets a lookup by name be traced back to
         * its binding.
         */
        public void setDefaultFormFields() {
                FormField sifPitanjeFF =
                        new TextFormField(
                        "F.sifPitanje", //$NON-NLS-1$
                        "Šifra pitanja", //$NON-NLS-1$
                        "", //$NON-NLS-1$
                        4,
                        this);
                addFormField(sifPitanjeFF, pitanjeAnketa.sifPitanje);

                simpleLayoutAddNewline();

                FormField elementTipElementFF =
                        new TextFormField(
                        "F.elementTipElement", //$NON-NLS-1$
                        "Tip elementa", //$NON-NLS-1$
                        "", //$NON-NLS-1$
                        2,
                        this);
                // The first binding taken from the nested element wrapper. From sifTipOdgovor
                // onward, the bindings return to pitanjeAnketa itself.
                addFormField(elementTipElementFF, pitanjeAnketa.element.tipElement);

                simpleLayoutAddNewline();

                // The four text areas pass identical integer arguments except the first, fifth and
                // seventh. Those three rise together by one per area, from 3 here to 4, 5 and 6 in
                // the areas below.
                FormField elementNazElementFF =
                        new TextAreaFormField(
                        "F.elementNazElement", //$NON-NLS-1$
                        "Naziv elementa ankete", //$NON-NLS-1$
                        "", //$NON-NLS-1$
                        3,
                        20,
                        7,
                        2,
                        3,
                        1,
                        3,
                        30,
                        31,
                        20,
                        this);
                ((JTextArea) elementNazElementFF.getValueComponent()).setWrapStyleWord(true);
                ((JTextArea) elementNazElementFF.getValueComponent()).setLineWrap(true);

                // Binding happens after both wrap settings are applied to the JTextArea value
                // component. Word-boundary wrapping only takes effect in Swing when line wrap is
                // on. The cast throws ClassCastException if the component is not a JTextArea.
                addFormField(elementNazElementFF, pitanjeAnketa.element.nazElement);
                // Text areas end with simpleLayoutAddNewline(2) rather than the no-argument call
                // used after the single-line fields.
                simpleLayoutAddNewline(2);

                // Bound to element.opisElementPrije. Its layout arguments match the area above
                // except the three stepped ones, which are 4 here.
                FormField elementOpisElementPrijeFF =
                        new TextAreaFormField(
                        "F.elementOpisElementPrije", //$NON-NLS-1$
                        "Dodatni opis elementa ankete (ispis prije naziva ankete)", //$NON-NLS-1$
                        "", //$NON-NLS-1$
                        4,
                        20,
                        7,
                        2,
                        4,
                        1,
                        4,
                        30,
                        31,
                        20,
                        this);
                ((JTextArea) elementOpisElementPrijeFF.getValueComponent()).setWrapStyleWord(true);
                ((JTextArea) elementOpisElementPrijeFF.getValueComponent()).setLineWrap(true);

                addFormField(elementOpisElementPrijeFF, pitanjeAnketa.element.opisElementPrije);
                simpleLayoutAddNewline(2);

                // Bound to element.opisElementPoslije, the counterpart of the area above. Its
                // stepped arguments are 5.
                FormField elementOpisElementPoslijeFF =
                        new TextAreaFormField(
                        "F.elementOpisElementPoslije", //$NON-NLS-1$
                        "Dodatni opis elementa ankete (ispis nakon naziva ankete)", //$NON-NLS-1$
                        "", //$NON-NLS-1$
                        5,
                        20,
                        7,
                        2,
                        5,
                        1,
                        5,
                        30,
                        31,
                        20,
                        this);
                ((JTextArea) elementOpisElementPoslijeFF.getValueComponent()).setWrapStyleWord(true);
                ((JTextArea) elementOpisElementPoslijeFF.getValueComponent()).setLineWrap(true);

                addFormField(elementOpisElementPoslijeFF, pitanjeAnketa.element.opisElementPoslije);
                simpleLayoutAddNewline(2);

                // The last text area, with stepped arguments of 6. Every field after it is a
                // single-line TextFormField.
                FormField elementKomentarElementFF =
                        new TextAreaFormField(
                        "F.elementKomentarElement", //$NON-NLS-1$
                        "Komentar", //$NON-NLS-1$
                        "", //$NON-NLS-1$
                        6,
                        20,
                        7,
                        2,
                        6,
                        1,
                        6,
                        30,
                        31,
                        20,
                        this);
                ((JTextArea) elementKomentarElementFF.getValueComponent()).setWrapStyleWord(true);
                ((JTextArea) elementKomentarElementFF.getValueComponent()).setLineWrap(true);

                addFormField(elementKomentarElementFF, pitanjeAnketa.element.komentarElement);
                simpleLayoutAddNewline(2);

                // Single-line fields resume here, each followed by the no-argument newline.
                FormField elementSifObjektProcjenaFF =
                        new TextFormField(
                        "F.elementSifObjektProcjena", //$NON-NLS-1$
                        "Objekt procjene", //$NON-NLS-1$
                        "", //$NON-NLS-1$
                        2,
                        this);
                addFormField(elementSifObjektProcjenaFF, pitanjeAnketa.element.sifObjektProcjena);

                simpleLayoutAddNewline();

                // The organisational unit code is read from element, not from the question
                // wrapper.
                FormField elementSifOrgJedFF =
                        new TextFormField(
                        "F.elementSifOrgJed", //$NON-NLS-1$
                        "Ustrojstvena jedinica", //$NON-NLS-1$
                        "", //$NON-NLS-1$
                        4,
                        this);
                addFormField(elementSifOrgJedFF, pitanjeAnketa.element.sifOrgJed);

                simpleLayoutAddNewline();

                // From here on, the bindings are on pitanjeAnketa itself. The one exception is the
                // answer type description directly below.
                FormField sifTipOdgovorFF =
                        new TextFormField(
                        "F.sifTipOdgovor", //$NON-NLS-1$
                        "Šifra tipa odgovora", //$NON-NLS-1$
                        "", //$NON-NLS-1$
                        2,
                        this);
                addFormField(sifTipOdgovorFF, pitanjeAnketa.sifTipOdgovor);

                simpleLayoutAddNewline();

                // Reads through the nested tipOdgovorAnketa wrapper and sits on the row after its
                // sifTipOdgovor code.
                FormField tipOdgovorAnketaOpisTipOdgovorFF =
                        new TextFormField(
                        "F.tipOdgovorAnketaOpisTipOdgovor", //$NON-NLS-1$
                        "Opis tipa odgovora", //$NON-NLS-1$
                        "", //$NON-NLS-1$
                        30,
                        this);
                addFormField(tipOdgovorAnketaOpisTipOdgovorFF, pitanjeAnketa.tipOdgovorAnketa.opisTipOdgovor);

                simpleLayoutAddNewline();

                FormField odgovorObavezanFF =
                        new TextFormField(
                        "F.odgovorObavezan", //$NON-NLS-1$
                        "Odgovor obavezan", //$NON-NLS-1$
                        "", //$NON-NLS-1$
                        2,
                        this);
                addFormField(odgovorObavezanFF, pitanjeAnketa.odgovorObavezan);

                simpleLayoutAddNewline();

                // pozicijaOdgovor, poredakOdgovor and pozicijaTekstOdgovor are each given 1 where
                // the surrounding flag and count fields are given 2. All of these are bound
                // directly on the question wrapper.
                FormField pozicijaOdgovorFF =
                        new TextFormField(
                        "F.pozicijaOdgovor", //$NON-NLS-1$
                        "Pozicija odgovora (u odnosu na tekst pitanja)", //$NON-NLS-1$
                        "", //$NON-NLS-1$
                        1,
                        this);
                addFormField(pozicijaOdgovorFF, pitanjeAnketa.pozicijaOdgovor);

                simpleLayoutAddNewline();

                FormField poredakOdgovorFF =
                        new TextFormField(
                        "F.poredakOdgovor", //$NON-NLS-1$
                        "Poredak ponuđenih odgovora", //$NON-NLS-1$
                        "", //$NON-NLS-1$
                        1,
                        this);
                addFormField(poredakOdgovorFF, pitanjeAnketa.poredakOdgovor);

                simpleLayoutAddNewline();

                FormField pozicijaTekstOdgovorFF =
                        new TextFormField(
                        "F.pozicijaTekstOdgovor", //$NON-NLS-1$
                        "Pozicija teksta odgovora", //$NON-NLS-1$
                        "", //$NON-NLS-1$
                        1,
                        this);
                addFormField(pozicijaTekstOdgovorFF, pitanjeAnketa.pozicijaTekstOdgovor);

                simpleLayoutAddNewline();

                // Bound to dozvBrOdgovor on the question wrapper. Its label describes it as the
                // allowed number of selected answers.
                FormField dozvBrOdgovorFF =
                        new TextFormField(
                        "F.dozvBrOdgovor", //$NON-NLS-1$
                        "Dozvoljeni broj odabranih odgovora", //$NON-NLS-1$
                        "", //$NON-NLS-1$
                        2,
                        this);
                addFormField(dozvBrOdgovorFF, pitanjeAnketa.dozvBrOdgovor);

                simpleLayoutAddNewline();

                FormField vidljivoFF =
                        new TextFormField(
                        "F.vidljivo", //$NON-NLS-1$
                        "Pitanje vidljivo ispitaniku", //$NON-NLS-1$
                        "", //$NON-NLS-1$
                        2,
                        this);
                addFormField(vidljivoFF, pitanjeAnketa.vidljivo);

                // A trailing newline after the last field, closing the sequence the same way as
                // every other single-line field.
                simpleLayoutAddNewline();
        }
}

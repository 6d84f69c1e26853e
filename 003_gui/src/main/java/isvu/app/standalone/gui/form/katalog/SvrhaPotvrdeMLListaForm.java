/*
 * Builds a list form over a SvrhaPotvrdeMLWrapper, with the code, the D/N active combo and a name
 * field for every language. The constructor sets the wrapper before binding fields, since each
 * binding reads svrhaPotvrdeWrapper, and calls addToForm last. Unlike the single-record form, it
 * registers the wrapper as the fetch source. It also lays out all language names in one uniform
 * loop, with no label widths, extra rows, rule or heading.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.SvrhaPotvrdeMLWrapper;

import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma s kojom se manipulira katalogom <strong>SvrhaPotvrde</strong>.
 * 
 * <p><strong>NAPOMENA:</strong> svrha potvrde se vodi po sifri, 
 * a postoji mogucnost naziva svrhe potvrde na vise jezika</p>
 * 
 * @see MLListaForm
 */
public class SvrhaPotvrdeMLListaForm
extends
MLListaForm
{

    /**
     * Referenca na wrapper koji predstavlja formi wrapper.
     */
    protected SvrhaPotvrdeMLWrapper svrhaPotvrdeWrapper;

    /**
     * Zadanim konstruktorom instancira se forma kataloga <strong>SvrhaPotvrde</strong>, 
     * koja ce se pojaviti u zadanom okviru.
     * @param frame Okvir u koji se pojavljuje forma.
     */
    public
    SvrhaPotvrdeMLListaForm(FormFrame frame)
    {
        super(frame);

        // Must precede setDefaultFormFields; otherwise svrhaPotvrdeWrapper is still null when the
        // first field is bound.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Metoda koja formiranoj formi postavlja jednostavni wrapper koji sadrzi
     * samo atribute svrhe potvrde. 
     */    
    public
    void
    setDefaultWrapper()
    {
        super.setWrapper(svrhaPotvrdeWrapper = new SvrhaPotvrdeMLWrapper());
        // Registers this same wrapper as the form's only fetch source.
        setFetchFields(new Object[] {svrhaPotvrdeWrapper});
        svrhaPotvrdeWrapper.setDefaultOrderBy();
    }

    /**
     * Metoda koja definira polja forme.
     */
    public
    void
    setDefaultFormFields()
    {
        // Passes the single column name nazSvrhaPotvrde, and is called before ffieldsML and
        // getWfieldsML() are read in the loop below.
        definirajMLListe(new String[] {"nazSvrhaPotvrde"});
        
        //----------------------------------------------------------------------------
        // Šifra
        //----------------------------------------------------------------------------
        FormField sifSvrhaPotvrdeFF = new TextFormField(
                "F.sifSvrhaPotvrde",
                "Šifra svrhe potvrde",
                "",
                3,
                this);

        addFormField(sifSvrhaPotvrdeFF, svrhaPotvrdeWrapper.sifSvrhaPotvrde);
        
        //----------------------------------------------------------------------------
        // Aktivna oznaka
        //----------------------------------------------------------------------------
        FormField aktivnaFF;
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        String indexes[] = {"D","N"};
        String meanings[] = {"Da","Ne"};        
        
        // Both branches use width 3 here; they differ only in the icons and the extra false flag.
        if (GUIApplicationContext.getGuiVersion() == 1)
            aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.aktivna",
                    "Aktivna svrha potvrde",
                    "",
                    3,
                    indexes,
                    meanings,
                    "D",
                    false,
                    this);
        else
            aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.aktivna",
                    "Aktivna svrha potvrde",
                    "",
                    3,
                    indexes,
                    meanings,
                    new Icon[]{yesIcon, noIcon},
                    "D",
                    false,
                    false,
                    this);
        
        // Binds the combo to aktivna, so the values it writes are the codes from indexes, with "D"
        // as the default.
        addFormField(aktivnaFF, svrhaPotvrdeWrapper.aktivna);
        
        
        //----------------------------------------------------------------------------
        // Naziv
        //----------------------------------------------------------------------------
        List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
        
        // The loop starts at 0, so the default-language name is bound in the same pass as the
        // others. The lists are paired by index, and with empty lists no name field is added.
        for (int i = 0; i < ffieldsML.size(); i++)
        {
            FormField otherLangFF = (FormField) ffieldsML.get(i);
            WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);
            
            // Only the first entry's pre-label is renamed, to the short caption "Naziv"; the
            // others keep their own labels.
            if (i == 0)
                otherLangFF.getPreLabel().setText("Naziv");
            
            addFormField(otherLangFF, otherLangWf);
        }
    }
}

package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.TipSmjerMLWrapper;

import java.util.List;

/**
 * Forma s kojom se manipulira katalogom tipova smjerova.
 * 
 * @see MLListaForm
 */
public class TipSmjerMLListaForm
extends
MLListaForm
{
    /**
     * Referenca na wrapper koji predstavlja formi wrapper.
     */
    protected TipSmjerMLWrapper tipSmjerWrapper;

    /**
     * Zadanim konstruktorom instancira se forma tipa smjerova, 
     * koja ce se pojaviti u zadanom okviru.
     * @param frame Okvir u koji se pojavljuje forma.
     */
    public
    TipSmjerMLListaForm(FormFrame frame)
    {
        // Wrapper, then fields, then addToForm; the fields bind to wrapper members.
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Metoda koja formiranoj formi postavlja jednostavni wrapper koji sadrzi
     * samo atribute tipa smjera. 
     */    
    public
    void
    setDefaultWrapper()
    {
        super.setWrapper(tipSmjerWrapper = new TipSmjerMLWrapper());
        // The fetch target is the form wrapper itself, so the grid rows and the bound columns come
        // from one source.
        setFetchFields(new Object[] {tipSmjerWrapper});
        tipSmjerWrapper.setDefaultOrderBy();
    }

    /**
     * Metoda koja definira polja forme.
     */
    public
    void
    setDefaultFormFields()
    {
        // Builds the per-language lists for the "nazTipSmjer" column; it must run before ffieldsML
        // is read.
        definirajMLListe(new String[] {"nazTipSmjer"});
        
        //----------------------------------------------------------------------------
        // Šifra 
        //----------------------------------------------------------------------------
        FormField sifTipSmjerFF = new TextFormField(
                "F.sifTipSmjer",
                "Šifra tipa smjera",
                "",
                2,
                this);

        addFormField(sifTipSmjerFF, tipSmjerWrapper.sifTipSmjer);
        
        //----------------------------------------------------------------------------
        // Naziv
        //----------------------------------------------------------------------------
        List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
        
        // Every language, from index 0 on, becomes a grid column; both lists are indexed together
        // and must match in length.
        for (int i = 0; i < ffieldsML.size(); i++)
        {
            FormField otherLangFF = (FormField) ffieldsML.get(i);
            WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);
            
            // Only the default language column gets the short label "Naziv".
            if (i == 0)
                otherLangFF.getPreLabel().setText("Naziv");
            
            addFormField(otherLangFF, otherLangWf);
        }
    }
}

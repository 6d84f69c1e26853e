package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.UzdrzavateljMLWrapper;

import java.util.List;

/**
 * Forma s kojom se manipulira katalogom uzdrzavatelja.
 * 
 * @see MLListaForm
 */
public class UzdrzavateljMLListaForm
extends
MLListaForm
{
    /**
     * Referenca na wrapper koji predstavlja formi wrapper.
     */
    protected UzdrzavateljMLWrapper uzdrzavatelj;

    /**
     * Zadanim konstruktorom instancira se forma uzdrzavatelja, koja ce se
     * pojaviti u zadanom okviru.
     * @param frame Okvir u koji se pojavljuje forma.
     */
    public
    UzdrzavateljMLListaForm(FormFrame frame)
    {
        // Wrapper, then fields, then addToForm; the fields bind to wrapper members.
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Metoda koja formiranoj formi postavlja jednostavni wrapper koji sadrzi
     * samo atribute uzdrzavatelja. 
     */    
    public
    void
    setDefaultWrapper()
    {
        super.setWrapper(uzdrzavatelj = new UzdrzavateljMLWrapper());
        // The form wrapper is also the only fetch target.
        setFetchFields(new Object[] {uzdrzavatelj});
        uzdrzavatelj.setDefaultOrderBy();
    }

    /**
     * Metoda koja definira polja forme.
     */
    public
    void
    setDefaultFormFields()
    {
        // Builds the per-language lists for the "nazUzdrzavatelj" column; it must run before
        // ffieldsML is read.
        definirajMLListe(new String[] {"nazUzdrzavatelj"});
        
        //----------------------------------------------------------------------------
        // Šifra uzdržavatelja
        //----------------------------------------------------------------------------
        FormField sifUzdrzavateljFF = new TextFormField(
                "F.sifUzdrzavatelj",
                "Šifra uzdržavatelja",
                "",
                4,
                this);

        addFormField(sifUzdrzavateljFF, uzdrzavatelj.sifUzdrzavatelj);

        //----------------------------------------------------------------------------
        // Naziv
        //----------------------------------------------------------------------------
        List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
        
        // Each language, from index 0 on, becomes a grid column; both lists are indexed together
        // and must match in length.
        for (int i = 0; i < ffieldsML.size(); i++)
        {
            FormField langFF = (FormField) ffieldsML.get(i);
            WrapperField langWf = (WrapperField) wfieldsML.get(i);
            
            // Only the default language column gets the short label "Naziv".
            if (i == 0)
                langFF.getPreLabel().setText("Naziv");
            
            addFormField(langFF, langWf);
        }
    }
}

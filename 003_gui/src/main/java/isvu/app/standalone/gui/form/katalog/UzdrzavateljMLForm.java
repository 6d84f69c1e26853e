package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.UzdrzavateljMLWrapper;

import java.util.List;

/**
 * Forma s kojom se manipulira katalogom uzdrzavatelja.
 * 
 * @see MLForm
 */
public class UzdrzavateljMLForm
extends
MLForm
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
    UzdrzavateljMLForm(FormFrame frame)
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
        // Keeps the typed field and the form wrapper on one instance.
        super.setWrapper(uzdrzavatelj = new UzdrzavateljMLWrapper());
        uzdrzavatelj.setDefaultOrderBy();
    }

    /**
     * Metoda koja definira formu koja pregledava samo jedan slog.
     */
    public
    void
    setDefaultFormFields()
    {
        // Duljine labela koje učestvuju
    	int labelLengths[] = {40};
    	
    	// Must run before any field is created so the 40-wide label column applies to all fields.
    	setDefaultFormFieldLengths(labelLengths);
    	
        // Fills ffieldsML, which is read below for the description in each language.
        definirajMLListe();
        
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

        simpleLayoutAddNewline();

        //----------------------------------------------------------------------------
        // Opis uzdržavatelja
        //----------------------------------------------------------------------------
        List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();

        // Index 0 is the default language; the two lists are read as parallel and must share
        // length and order.
        FormField defaultLangFF = (FormField) ffieldsML.get(0);
        WrapperField defaultLangWf = (WrapperField) wfieldsML.get(0);

        defaultLangFF.getPreLabel().setText("Opis uzdržavatelja");

        addFormField(defaultLangFF, defaultLangWf); 
        // Neka sva polja budu uključena u querying-u
        defaultLangFF.setInputEnabled(true);
        defaultLangFF.setUpdateEnabled(true);
        // Query is enabled so that search can also match the description.
        defaultLangFF.setQueryEnabled(true);

        simpleLayoutAddNewline();
        // Two newlines leave a blank row before the separator line.
        simpleLayoutAddNewline();

        //----------------------------------------------------------------------------
        // Crta ispod zadanog naziva
        //----------------------------------------------------------------------------
        addGraphicLine(3, 2, 50);
        simpleLayoutAddNewline();

        //----------------------------------------------------------------------------
        // Naslov iznad ostalih naziva
        //----------------------------------------------------------------------------
        dodajNaslovOstalihJezika(4, 10, 30, "Opis uzdržavatelja na ostalim jezicima");

        //----------------------------------------------------------------------------
        // Naziv na ostalim jezicima
        //----------------------------------------------------------------------------
        for (int i = 1; i < ffieldsML.size(); i++)
        {
            // Starts at 1 because the default language is already placed; index i pairs the fields
            // of one language.
            FormField otherLangFF = (FormField) ffieldsML.get(i);
            WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);
            addFormField(otherLangFF, otherLangWf);

            // Neka sva polja budu uključena u querying-u
            otherLangFF.setInputEnabled(true);
            otherLangFF.setUpdateEnabled(true);
            otherLangFF.setQueryEnabled(true);

            simpleLayoutAddNewline();
        }

    }
}

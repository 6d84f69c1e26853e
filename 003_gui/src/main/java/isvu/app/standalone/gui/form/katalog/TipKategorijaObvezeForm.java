package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.TipKategorijaObvezeWrapper;

/**
 * Forma s kojom se mogu pregledavati podaci o tipovima kategorija obveza.
 * 
 * @see FreeForm
 */
public class TipKategorijaObvezeForm
extends
FreeForm
{
    /**
     * Referenca na wrapper koji predstavlja formi wrapper.
     */
    protected TipKategorijaObvezeWrapper tipKategorijaObvezeWrapper;

    /**
     * Zadanim konstruktorom instancira se forma za pregledavanje tipova kategorija obveza, 
     * koja ce se pojaviti u zadanom okviru.
     * @param frame Okvir u koji se pojavljuje forma.
     */
    public
    TipKategorijaObvezeForm(FormFrame frame)
    {
        // The wrapper must exist before setDefaultFormFields binds fields to its members;
        // addToForm runs only after all fields are added.
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Metoda koja formiranoj formi postavlja jednostavni wrapper koji sadrzi
     * samo atribute tipa kategorije obveze. 
     */    
    public
    void
    setDefaultWrapper()
    {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/tipKategorijaObveze");
        // The assignment keeps the typed field and the form wrapper on one instance, so the fields
        // below bind to the row the form shows.
        super.setWrapper(tipKategorijaObvezeWrapper = new TipKategorijaObvezeWrapper());
        tipKategorijaObvezeWrapper.setDefaultOrderBy();
    }

    /**
     * Metoda koja definira formu koja pregledava samo jedan slog.
     */
    public
    void
    setDefaultFormFields()
    {
        //----------------------------------------------------------------------------
        // Šifra tipa kategorije obveze
        //----------------------------------------------------------------------------
        FormField sifTipKategorijaObvezeFF = new TextFormField(
                "F.sifTipKategorijaObveze",
                "Šifra",
                "",
                4,
                this);

        // The code field is 4 wide and the name field below is 30 wide; the newline puts each on
        // its own row.
        addFormField(sifTipKategorijaObvezeFF, tipKategorijaObvezeWrapper.sifTipKategorijaObveze);

        simpleLayoutAddNewline();

        //----------------------------------------------------------------------------
        // Naziv tipa kategorije obveze
        //----------------------------------------------------------------------------
        FormField nazTipKategorijaObvezeFF = new TextFormField(
                "F.nazTipKategorijaObveze",
                "Naziv",
                "",
                30,
                this);

        addFormField(nazTipKategorijaObvezeFF, tipKategorijaObvezeWrapper.nazTipKategorijaObveze);
    }
}

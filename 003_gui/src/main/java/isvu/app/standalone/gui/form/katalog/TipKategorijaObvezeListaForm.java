package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TipKategorijaObvezeWrapper;

/**
 * Forma s kojom se manipulira katalogom tipova kategorija obveza.
 * 
 * @see GridForm
 */
public class TipKategorijaObvezeListaForm
extends
GridForm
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
    TipKategorijaObvezeListaForm(FormFrame frame)
    {
        // The order is wrapper, then fields, then addToForm; fields read wrapper members, so
        // swapping the first two calls breaks the binding.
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
        // One wrapper instance serves as both the form wrapper and the fetch target, so the grid
        // columns and fetched rows agree.
        super.setWrapper(tipKategorijaObvezeWrapper = new TipKategorijaObvezeWrapper());
        tipKategorijaObvezeWrapper.setDefaultOrderBy();
        setFetchFields(new Object[] {tipKategorijaObvezeWrapper});
    }

    /**
     * Metoda koja definira polja forme.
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

        addFormField(sifTipKategorijaObvezeFF, tipKategorijaObvezeWrapper.sifTipKategorijaObveze);
        // The short name labels this column in reports; it is set after the field is added to the
        // form.
        sifTipKategorijaObvezeFF.setUserDefinedReportShortName("Šifra");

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
        // The report column label here matches the field's own label "Naziv".
        nazTipKategorijaObvezeFF.setUserDefinedReportShortName("Naziv");
    }
}

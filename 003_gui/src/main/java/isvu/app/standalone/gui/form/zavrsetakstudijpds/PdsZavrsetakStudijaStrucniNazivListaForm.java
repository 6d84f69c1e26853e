/*
 * Builds a titled grid form over pdsZavrsetakStudijaStrucniNaziv rows, joined to their
 * strucniNaziv and pdsZavrsetakStudija relations. The constructor builds the wrapper first, then
 * binds plain text fields to its columns, then calls addToForm. setDefaultFormFields depends on
 * the wrapper field that setDefaultWrapper assigns, so the two calls cannot be swapped.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.zavrsetakstudijpds.PdsZavrsetakStudijaStrucniNazivWrapper;

public class PdsZavrsetakStudijaStrucniNazivListaForm extends GridForm
{

    /**
     * Null until setDefaultWrapper assigns it; every binding in setDefaultFormFields dereferences
     * it.
     */
    protected PdsZavrsetakStudijaStrucniNazivWrapper pdsZavrsetakStudijaStrucniNaziv;

    public PdsZavrsetakStudijaStrucniNazivListaForm(FormFrame frame, String title)
    {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    @Override
    public void setDefaultWrapper()
    {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Three paths joined by '|': the root and its two direct relations. The fetch list below
        // names the same three wrappers.
        rwec.setAttachPattern("/pdsZavrsetakStudijaStrucniNaziv"     // NOI18N
                + "|/pdsZavrsetakStudijaStrucniNaziv/strucniNaziv"     // NOI18N
                + "|/pdsZavrsetakStudijaStrucniNaziv/pdsZavrsetakStudija"     // NOI18N
        );

        // Assigning inside setWrapper keeps this field and the form's wrapper the same object, so
        // the bindings below act on the fetched wrapper.
        setWrapper(pdsZavrsetakStudijaStrucniNaziv = new PdsZavrsetakStudijaStrucniNazivWrapper(rwec));
        pdsZavrsetakStudijaStrucniNaziv.setDefaultOrderBy();
        setFetchFields(new Object[]
                {
                        pdsZavrsetakStudijaStrucniNaziv,
                        pdsZavrsetakStudijaStrucniNaziv.strucniNaziv,
                        pdsZavrsetakStudijaStrucniNaziv.pdsZavrsetakStudija
                });
    }


    public void setDefaultFormFields()
    {
        FormField sifVUFF = new TextFormField("F.sifOrgJed", "Visoko u\u010dili\u0161te", "", 4, this);  // NOI18N
        addFormField(sifVUFF, pdsZavrsetakStudijaStrucniNaziv.sifVU);

        FormField jmbagFF = new TextFormField("F.JMBAG", "Student", "", 10, this);  // NOI18N
        addFormField(jmbagFF, pdsZavrsetakStudijaStrucniNaziv.JMBAG);

        // Here paralelniStudij is a free text field, so no code-to-label mapping is applied to its
        // values.
        FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 10, this);  // NOI18N
        addFormField(paralelniStudijFF, pdsZavrsetakStudijaStrucniNaziv.paralelniStudij);

        FormField sifPDSTemaFF = new TextFormField("F.sifPDSTema", "\u0160ifra teme", "", 5, this);  // NOI18N
        addFormField(sifPDSTemaFF, pdsZavrsetakStudijaStrucniNaziv.sifPDSTema);

        // The code is bound on the root wrapper, while the abbreviation and name come through the
        // joined strucniNaziv wrapper. Each of these three tooltips repeats its short label.
        FormField sifStrucniNazivFF = new TextFormField("F.sifStrucniNaziv", "\u0160ifra", "", 5, this);  // NOI18N
        addFormField(sifStrucniNazivFF, pdsZavrsetakStudijaStrucniNaziv.sifStrucniNaziv);
        sifStrucniNazivFF.setDefaultToolTip("\u0160ifra");

        FormField kratStrucniNazivFF = new TextFormField("F.kratStrucniNaziv", "Kratica", "", 9, this);  // NOI18N
        addFormField(kratStrucniNazivFF, pdsZavrsetakStudijaStrucniNaziv.strucniNaziv.kratStrucniNaziv);
        kratStrucniNazivFF.setDefaultToolTip("Kratica");

        FormField nazStrucniNazivMFF = new TextFormField("F.nazStrucniNazivM", "Naziv", "", 41, this);  // NOI18N
        addFormField(nazStrucniNazivMFF, pdsZavrsetakStudijaStrucniNaziv.strucniNaziv.nazStrucniNazivM);
        nazStrucniNazivMFF.setDefaultToolTip("Naziv");

    }

}

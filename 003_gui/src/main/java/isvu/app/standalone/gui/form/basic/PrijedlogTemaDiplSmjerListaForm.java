/*
 * Builds a grid form over PrijedlogTemaDiplSmjerWrapper, with one column for each added field. It
 * follows the same constructor order as the single-record form: wrapper, then fields, then
 * addToForm. The wrapper is built with an expand constraint that names four related paths, and the
 * grid is given the list of wrapper objects to fetch. isActionPermittedMD refuses "Izmijeni (F9)"
 * and leaves every other action to the base class.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.PrijedlogTemaDiplSmjerWrapper;

public class PrijedlogTemaDiplSmjerListaForm extends GridForm {

    protected PrijedlogTemaDiplSmjerWrapper prijedlogTemaDiplSmjer;

    public PrijedlogTemaDiplSmjerListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Differs from the other constructor only in passing the title on to GridForm; the setup after
     * it is the same.
     */
    public PrijedlogTemaDiplSmjerListaForm(FormFrame frame, String title) {
        super(frame, title);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

        rwec.setDetachPattern(
                "/prijedlogTemaDiplSmjer/osoba/*|"
                        + "/prijedlogTemaDiplSmjer/orgJed/*|"
                        + "/prijedlogTemaDiplSmjer/smjer/*|"
                        + "/prijedlogTemaDiplSmjer/prijedlogTemaDipl/*");

        setWrapper(prijedlogTemaDiplSmjer = new PrijedlogTemaDiplSmjerWrapper(rwec));
        prijedlogTemaDiplSmjer.setDefaultOrderBy();
        // The fetch list holds the wrapper itself plus its smjer and prijedlogTemaDipl relations,
        // but not osoba or orgJed. The grid's relation columns below are read only from smjer.
        setFetchFields(new Object[]{prijedlogTemaDiplSmjer, prijedlogTemaDiplSmjer.smjer, prijedlogTemaDiplSmjer.prijedlogTemaDipl});
    }

    public void setDefaultFormFields() {
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
        addFormField(sifVUFF, prijedlogTemaDiplSmjer.sifVU);

        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 5, this);
        addFormField(oznOsobaFF, prijedlogTemaDiplSmjer.oznOsoba);

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, prijedlogTemaDiplSmjer.akGodina);

        FormField rbrTemaFF = new TextFormField("F.rbrTema", "Redni broj teme", "", 2, this);
        addFormField(rbrTemaFF, prijedlogTemaDiplSmjer.rbrTema);

        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra smjera", "", 4, this);
        addFormField(sifSmjerFF, prijedlogTemaDiplSmjer.sifSmjer);

        FormField smjerNacinIzvedbeFF = new TextFormField("F.smjerNacinIzvedbe", "Način izvedbe", "", 2, this);
        addFormField(smjerNacinIzvedbeFF, prijedlogTemaDiplSmjer.smjer.nacinIzvedbe);

        FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "Smjer", "", 30, this);
        addFormField(smjerNazSmjerFF, prijedlogTemaDiplSmjer.smjer.nazSmjer);

    }

    /**
     * Metoda određuje može li se izvršiti akcija "action" ili ne. Akcija
     * "Izmijeni (F9)" nije dopuštena.
     */
    protected boolean isActionPermittedMD(String action) {
        // The check is an exact, case-sensitive match on the full action text, including the key
        // hint. A null action would throw NullPointerException at this call.
        if (action.equals("Izmijeni (F9)")) {
            return false;
        }
        return super.isActionPermittedMD(action);
    }
}

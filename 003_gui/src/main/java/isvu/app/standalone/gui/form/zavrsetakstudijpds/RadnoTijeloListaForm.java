/*
 * Shows many RadnoTijeloWrapper rows as a grid, one column per field. It binds the same columns as
 * the single-record form but gives each its own header label. Nested rows are requested through
 * setFetchFields instead of an expand constraint. The constructor builds the wrapper first, then
 * the columns, then calls addToForm.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.zavrsetakstudijpds.RadnoTijeloWrapper;

public class RadnoTijeloListaForm extends GridForm
{
    protected RadnoTijeloWrapper radnoTijelo;


    public RadnoTijeloListaForm(FormFrame frame)
    {
        // setDefaultWrapper must run before setDefaultFormFields, since the columns dereference
        // radnoTijelo and its nested members, which are null until the wrapper is created.
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper()
    {
        // The wrapper uses the no-argument constructor; which related data is loaded is decided by
        // the fetch list below.
        setWrapper(radnoTijelo = new RadnoTijeloWrapper());
        radnoTijelo.setDefaultOrderBy();
        // The list names the base row and the nested orgJed, genOrgJed and smjer rows whole, which
        // the name columns read through. For kategorijaObveze it names only its
        // nazKategorijaObveze column, the one value the grid shows from that row.
        setFetchFields(new Object[] {
            radnoTijelo,
            radnoTijelo.vrRadnoTijeloVU,radnoTijelo.vrRadnoTijeloVU.orgJed,radnoTijelo.vrRadnoTijeloVU.orgJed.genOrgJed,
            radnoTijelo.smjer,radnoTijelo.vrRadnoTijeloVU.kategorijaObveze.nazKategorijaObveze} );
    }

    public void setDefaultFormFields()
    {
        // Each column here carries a full header label, while the single-record form leaves paired
        // fields unlabelled and moves those names into tooltips.
        FormField sifVUFF = new TextFormField("F.sifOrgJed", "Visoko učilište", "",4, this);
        addFormField(sifVUFF, radnoTijelo.sifVU);
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv", "",25, this);
        addFormField(orgJedNazOrgJedFF, radnoTijelo.vrRadnoTijeloVU.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setDefaultToolTip("Naziv visokog učilišta");
        orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv visokog učilišta");

        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generičkog VU", "",21, this);
        addFormField(orgJedNazGenOrgJedFF, radnoTijelo.vrRadnoTijeloVU.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

        FormField sifRadnoTijeloFF = new TextFormField("F.sifRadnoTijelo", "Šifra radnog tijela", "",4, this);
        addFormField(sifRadnoTijeloFF, radnoTijelo.sifRadnoTijelo);
		FormField opisRadnoTijeloFF = new TextFormField("F.opisRadnoTijelo", "Opis", "", 25, this);
		addFormField(opisRadnoTijeloFF, radnoTijelo.opisRadnoTijelo);

        FormField sifVrRadnoTijeloFF = new TextFormField("F.sifVrRadnoTijelo", "Vrsta radnog tijela", "",4, this);
        addFormField(sifVrRadnoTijeloFF, radnoTijelo.sifVrRadnoTijelo);

        FormField nazVrRadnoTijeloFF = new TextFormField("F.nazVrRadnoTijelo", "Naziv vrste", "",31, this);
        addFormField(nazVrRadnoTijeloFF, radnoTijelo.vrRadnoTijeloVU.nazVrRadnoTijelo);

        FormField sifKategorijaObvezeFF = new TextFormField("F.sifKategorijaObveze", "Kategorija obveze", "",4, this);
        addFormField(sifKategorijaObvezeFF, radnoTijelo.vrRadnoTijeloVU.sifKategorijaObveze);

        FormField nazKategorijaObveze = new TextFormField("F.nazKategorijaObveze", "Naziv kategorije obveze", "",31, this);
        addFormField(nazKategorijaObveze, radnoTijelo.vrRadnoTijeloVU.kategorijaObveze.nazKategorijaObveze);

        // The dates get a width of 5 here, against 8 on the single-record form.
        FormField datumOdFF = new TextFormField("F.datumOd", "Operativno od", "",5, this);
        addFormField(datumOdFF, radnoTijelo.datumOd);
        FormField datumDoFF = new TextFormField("F.datumDo", "Operativno do", "",5, this);
        addFormField(datumDoFF, radnoTijelo.datumDo);

        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Odnosi se na el. str. studija", "",5, this);
        addFormField(sifSmjerFF, radnoTijelo.sifSmjer);
        FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv el. str. studija", "",30, this);
        addFormField(nazSmjerFF, radnoTijelo.smjer.nazSmjer);
    }

}

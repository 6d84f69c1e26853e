/*
 * Defines a list form over final-thesis student records, reading one DiplStud row per line
 * together with columns from related rows. Those related rows include the institution's
 * organisational unit, study element, student, first and second mentor, subject, topic and topic
 * type, language and scientific field. setDefaultWrapper builds the wrapper and chooses the
 * columns to fetch. setDefaultFormFields then binds one form field to each wrapper column, either
 * as a text field or as a combo box that stores a code and shows a label. The constructor runs
 * these two steps in that order and then calls addToForm, and all later field access goes through
 * the shared diplStud wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.DiplStudWrapper;

/**
 * Grid form whose rows are DiplStud records; every form field it declares is bound to a column
 * reachable from the diplStud wrapper.
 */
public class DiplStudListaForm extends GridForm 
{
    
    /* Wrapper for access to DiplStud table fields */
    protected DiplStudWrapper diplStud;
	
	/**
	 * Order matters: setDefaultFormFields reads members of diplStud, so the wrapper must exist
	 * first or the first addFormField call would dereference a null field. addToForm comes last so
	 * it sees the complete set of fields.
	 */
	public DiplStudListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
                addToForm();
	}
	
	/**
	 * Each pipe-separated path in the attach pattern starts at /diplStud and names a chain of
	 * related rows, such as /diplStud/studStudijVU/studVU/stud. The nested wrapper members used
	 * below follow those same chains, for example diplStud.studStudijVU.studVU.stud.imeStud. A new
	 * joined column therefore means adding its path here as well as listing the field in
	 * setFetchFields. The wrapper is registered with the form and given its default ordering
	 * before the fetch list is set.
	 */
	public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/diplStud/studStudijVU/studVU/orgJed|/diplStud/diplRok/smjer|/diplStud/studStudijVU/studVU/stud|/diplStud/osobaUst/osoba|/diplStud/osobaUst2/osoba|/diplStud/predZaDiplStud|/diplStud/ocjena|/diplStud/diplTemaPrijedlogSmjer/diplTema|/diplStud/jezikKat|/diplStud/znanstvenoPodrucje/vrZnanstvenoPodrucje|/diplStud/diplTemaPrijedlogSmjer/diplTema/vrTema");
		diplStud = new DiplStudWrapper(rwec);
		setWrapper(diplStud);
        diplStud.setDefaultOrderBy();
		
		// Determine what fields needs to be fetched
		setFetchFields(new Object[]{
				diplStud.sifVU, diplStud.sifSmjer, diplStud.datumDiplRok, diplStud.JMBAG,
                diplStud.paralelniStudij, diplStud.oznOsoba, diplStud.oznOsoba2, diplStud.ulogaOsoba2,
                diplStud.rbrTema, diplStud.sifPred,
                diplStud.rbrDiplZadatak, diplStud.datumDiplZadatak, diplStud.datumDodjelaTema, diplStud.datumPredajaRad,
                diplStud.sifOcjenaDiplRad, diplStud.napomenaDiplRad, diplStud.kratOcjenaDiplRadZaVU,
                diplStud.prosjekOcjenaZaStudij, diplStud.ECTSBodUkupno,
                /*orgJed*/ diplStud.studStudijVU.studVU.orgJed.nazOrgJed,
                /*smjer*/ diplStud.diplRok.smjer.nazSmjer,
                /*stud*/ diplStud.studStudijVU.studVU.stud.OIB, diplStud.studStudijVU.studVU.stud.imeStud, diplStud.studStudijVU.studVU.stud.prezStud,
                /*osoba*/ diplStud.osobaUst.osoba.imeOsoba, diplStud.osobaUst.osoba.prezOsoba, diplStud.osobaUst2.osoba.imeOsoba, diplStud.osobaUst2.osoba.prezOsoba,
                /*tema*/ diplStud.diplTemaPrijedlogSmjer.diplTema.vrTema.oznVrTema, diplStud.diplTemaPrijedlogSmjer.diplTema.naslovTema,
                /*pred*/ diplStud.predZaDiplStud.kratPred, diplStud.predZaDiplStud.nazPred,
                /*znanstvenoPodrucje*/ diplStud.sifZnanstvenoPodrucje, diplStud.znanstvenoPodrucje.oznZnanstvenoPodrucje, diplStud.znanstvenoPodrucje.nazZnanstvenoPodrucje, diplStud.znanstvenoPodrucje.sifVrZnanstvenoPodrucje,
                diplStud.znanstvenoPodrucje.vrZnanstvenoPodrucje.nazVrZnanstvenoPodrucje,
                diplStud.datZavrsetakStudij, diplStud.datPravaDo, diplStud.ukOcjenaStudij,
                diplStud.sifVrDokum, diplStud.brDokum,
                diplStud.oznJezikRad
		}); // end setFetchFields()
	}
	
	/**
	 * Each TextFormField gets a form name of the form "F.<name>", a Croatian label, an empty third
	 * argument and a size. addFormField then binds it to a wrapper column, and other code finds
	 * the field by that "F." name. Several columns come from joined rows, such as nazOrgJed or
	 * naslovTema. Some bindings pass an extra false (nazVU, naslovTema, predKratPred,
	 * napomenaDiplRad) or false, true (sifOcjenaDiplRad), so those fields are registered
	 * differently from the rest.
	 */
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, diplStud.sifVU);
                
                // The institution name is taken from the joined organisational unit, not from a
                // DiplStud column.
                FormField nazVUFF =new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 34, this);
                addFormField(nazVUFF, diplStud.studStudijVU.studVU.orgJed.nazOrgJed, false);
                
                FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukt. studija", "", 4, this);
		addFormField(sifSmjerFF, diplStud.sifSmjer);
                
                // The study element name is read through diplRok.smjer, matching the
                // /diplStud/diplRok/smjer attach path.
                FormField nazSmjerFF=new TextFormField("F.nazSmjer", "Naziv elementa strukt. studija", "", 30, this);
                addFormField(nazSmjerFF, diplStud.diplRok.smjer.nazSmjer);
                
                FormField datumDiplRokFF = new TextFormField("F.datumDiplRok", "Datum roka", "", 7, this);
		addFormField(datumDiplRokFF, diplStud.datumDiplRok);
                
                FormField rbrDiplZadatakFF=new TextFormField("F.rbrDiplZadatak", "Rbr. zadatka", "", 15, this);
                addFormField(rbrDiplZadatakFF, diplStud.rbrDiplZadatak);
                
                FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
		addFormField(JMBAGFF, diplStud.JMBAG);
                
                FormField oibFF = new TextFormField("F.OIB", "OIB studenta", "", 15, this);
		addFormField(oibFF, diplStud.studStudijVU.studVU.stud.OIB);
                
                FormField imeStudFF=new TextFormField("F.imeStud", "Ime studenta", "", 20, this);
                addFormField(imeStudFF, diplStud.studStudijVU.studVU.stud.imeStud);
                
                FormField prezStudFF=new TextFormField("F.prezStud", "Prezime studenta", "", 20, this);
                addFormField(prezStudFF, diplStud.studStudijVU.studVU.stud.prezStud);
                
                // values2 and displayValues2 are paired by index, so both arrays must stay the
                // same length and order. For example, the stored value "3" (index 3) shows as
                // "Treći", and "N" (index 0) shows as "Ne". The default passed to the factory is
                // "N".
                String[] values2={"N","1","2","3","4","5","6","7","8","9"};
                String[] displayValues2={"Ne","Prvi","Drugi","Treći","Četvrti","Peti","Šesti","Sedmi","Osmi","Deveti"};
                FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.paralelniStudij","Paralelni studij", "", 4,
			values2, displayValues2,
                        "N", false, this);
                addFormField(paralelniStudijFF, diplStud.paralelniStudij);
                
                FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Mentor", "", 5, this);
		addFormField(oznOsobaFF, diplStud.oznOsoba);
                
                // These name fields belong to the first mentor and come from the osobaUst/osoba
                // join. The mentor 2 fields below read the separate osobaUst2/osoba join.
                FormField imeOsobaFF=new TextFormField("F.imeOsoba", "Ime mentora", "", 7, this);
                addFormField(imeOsobaFF, diplStud.osobaUst.osoba.imeOsoba);
                
                FormField prezOsobaFF=new TextFormField("F.prezOsoba", "Prezime mentora", "", 7, this);
                addFormField(prezOsobaFF, diplStud.osobaUst.osoba.prezOsoba);
                                
                FormField oznOsoba2FF=new TextFormField("F.oznOsoba2", "Mentor 2", "", 7, this);
                addFormField(oznOsoba2FF, diplStud.oznOsoba2);
                
                FormField imeOsoba2FF=new TextFormField("F.imeOsoba2", "Ime mentora 2", "", 15, this);
                imeOsoba2FF.setDefaultToolTip("Ime drugog mentora/komentora");
                addFormField(imeOsoba2FF, diplStud.osobaUst2.osoba.imeOsoba);
                
                FormField prezOsoba2FF=new TextFormField("F.prezOsoba2", "Prezime mentora 2", "", 20, this);
                prezOsoba2FF.setDefaultToolTip("Prezime drugog mentora/komentora");
                addFormField(prezOsoba2FF, diplStud.osobaUst2.osoba.prezOsoba);
                
                // The four role codes pair by index with the four labels, so "K" shows as
                // "komentor". Unlike paralelniStudij, this combo gets an empty default and true as
                // its boolean argument.
                String[] ulogaOsoba2Values={"M","K","S","R"};
                String[] displayUlogaOsoba2={"mentor","komentor","sumentor","suradnik na zavr./dipl. zadatku"};
                FormField ulogaOsoba2FF = ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.ulogaOsoba2","Uloga mentora 2", "", 8, 
			ulogaOsoba2Values, displayUlogaOsoba2,
			"", true, this);
                addFormField(ulogaOsoba2FF, diplStud.ulogaOsoba2);
                
                FormField rbrTemaFF=new TextFormField("F.rbrTema", "Rbr. teme", "", 2, this);
                addFormField(rbrTemaFF, diplStud.rbrTema);
                		
                // Catalog-backed combo: the stored value is vrTema.oznVrTema, the shown text is
                // vrTema.nazVrTema, and entries are sorted by rbrPrikaz. The WrapperField array
                // and the String array pair by index into order-by columns and directions, here
                // one column ascending.
                ComboBoxFormField oznVrTemaFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
			"F.oznVrTema","Vrsta teme", "", 7, 
			diplStud.diplTemaPrijedlogSmjer.diplTema.vrTema.oznVrTema,
			diplStud.diplTemaPrijedlogSmjer.diplTema.vrTema.nazVrTema, true, false,
			new WrapperField[] {diplStud.diplTemaPrijedlogSmjer.diplTema.vrTema.rbrPrikaz},
			new String[] {"ASC"}, null, this);
		addFormField(oznVrTemaFF, diplStud.diplTemaPrijedlogSmjer.diplTema.vrTema.oznVrTema);
                
                FormField naslovTemaFF=new TextFormField("F.naslovTema", "Naslov teme", "", 30, this);
                addFormField(naslovTemaFF, diplStud.diplTemaPrijedlogSmjer.diplTema.naslovTema, false);
                
                FormField datumDodjelaTemaFF=new TextFormField("F.datumDodjelaTema", "Datum dodjele teme", "", 7, this);
                addFormField(datumDodjelaTemaFF, diplStud.datumDodjelaTema);
                
                FormField sifPredFF=new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
                addFormField(sifPredFF, diplStud.sifPred);
                
                FormField predKratPredFF=new TextFormField("F.predKratPred", "Kratica predmeta", "", 8, this);
                addFormField(predKratPredFF, diplStud.predZaDiplStud.kratPred, false);
                
                FormField predNazPredFF=new TextFormField("F.predNazPred", "Naziv predmeta", "", 26, this);
                addFormField(predNazPredFF, diplStud.predZaDiplStud.nazPred);
                
                // The scientific field code is a DiplStud column, while its mark and name below
                // come from the joined znanstvenoPodrucje row.
                FormField sifZnanstvenoPodrucjeFF=new TextFormField("F.sifZnanstvenoPodrucje", "Znanstveno područje", "", 6, this);
                addFormField(sifZnanstvenoPodrucjeFF, diplStud.sifZnanstvenoPodrucje);
                
                FormField oznZnanstvenoPodrucjeFF=new TextFormField("F.oznZnanstvenoPodrucje", "Oznaka zn. područja", "", 8, this);
                addFormField(oznZnanstvenoPodrucjeFF, diplStud.znanstvenoPodrucje.oznZnanstvenoPodrucje);
                
                FormField nazZnanstvenoPodrucjeFF=new TextFormField("F.nazZnanstvenoPodrucje", "Naziv zn. područja", "", 40, this);
                addFormField(nazZnanstvenoPodrucjeFF, diplStud.znanstvenoPodrucje.nazZnanstvenoPodrucje);
                
                // The options are read from the vrZnanstvenoPodrucje catalog, sorted by its code
                // descending, but the chosen value is bound to
                // znanstvenoPodrucje.sifVrZnanstvenoPodrucje. That is the column listed in
                // setFetchFields.
                ComboBoxFormField sifVrZnanstvenoPodrucjeFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
			"F.sifVrZnanstvenoPodrucje","Naziv vrste zn. područja", "", 7, 
			diplStud.znanstvenoPodrucje.vrZnanstvenoPodrucje.sifVrZnanstvenoPodrucje,
			diplStud.znanstvenoPodrucje.vrZnanstvenoPodrucje.nazVrZnanstvenoPodrucje,
			true, false,
			new WrapperField[] {diplStud.znanstvenoPodrucje.vrZnanstvenoPodrucje.sifVrZnanstvenoPodrucje},
			new String[] {"DESC"}, null, this);
		addFormField(sifVrZnanstvenoPodrucjeFF, diplStud.znanstvenoPodrucje.sifVrZnanstvenoPodrucje);
		
                FormField datumPredajaRadFF=new TextFormField("F.datumPredajaRad", "Datum predaje rada", "", 7, this);
                addFormField(datumPredajaRadFF, diplStud.datumPredajaRad);
                
                FormField prosjekOcjenaZaStudijFF=new TextFormField("F.prosjekOcjenaZaStudij", "Srednja ocjena ispita", "", 5, this);
                addFormField(prosjekOcjenaZaStudijFF, diplStud.prosjekOcjenaZaStudij);
                
                FormField ECTSBodUkupnoFF=new TextFormField("F.ECTSBodUkupno", "Osvojeno ECTS bodova", "", 5, this);
                addFormField(ECTSBodUkupnoFF, diplStud.ECTSBodUkupno);
                
                FormField sifOcjenaDiplRadFF = new TextFormField("F.sifOcjenaDiplRad", "Šifra ocjene", "", 2, this);
		addFormField(sifOcjenaDiplRadFF, diplStud.sifOcjenaDiplRad, false, true);                
                
                FormField kratOcjenaDiplRadZaVUFF=new TextFormField("F.kratOcjenaDiplRadZaVU", "Ocjena rada", "", 3, this);
                addFormField(kratOcjenaDiplRadZaVUFF, diplStud.kratOcjenaDiplRadZaVU);
                
                // The options come from the jezikKat catalog, with oznJezikKat codes and
                // nazJezikKat names sorted ascending by code. The selected code is stored in the
                // DiplStud column oznJezikRad, not in the catalog's own field.
                ComboBoxFormField oznJezikRadFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
			"F.oznJezikRad","Jezik izrade rada", "", 8, 
			diplStud.jezikKat.oznJezikKat,
			diplStud.jezikKat.nazJezikKat, true, false,
			new WrapperField[] {diplStud.jezikKat.oznJezikKat},
			new String[] {"ASC"}, null, this);
                addFormField(oznJezikRadFF, diplStud.oznJezikRad);
                
                FormField napomenaDiplRadFF=new TextFormField("F.napomenaDiplRad", "Napomena", "", 30, this);
                addFormField(napomenaDiplRadFF, diplStud.napomenaDiplRad, false);
		
                // The form name uses "datum" while the wrapper column is datZavrsetakStudij, so
                // lookups by form name must use "F.datumZavrsetakStudij".
                FormField datumZavrsetakStudijFF=new TextFormField("F.datumZavrsetakStudij", "Datum završetka studija", "", 7, this);
                addFormField(datumZavrsetakStudijFF, diplStud.datZavrsetakStudij);
                
                FormField datPravaDoFF=new TextFormField("F.datPravaDo", "Prava na studiju do", "", 7, this);
                addFormField(datPravaDoFF, diplStud.datPravaDo);
                
                FormField ukOcjenaStudijFF=new TextFormField("F.ukOcjenaStudij", "Ukupna ocjena studija ", "", 5, this);
                addFormField(ukOcjenaStudijFF, diplStud.ukOcjenaStudij);
                
                // Two document kinds pair by index with their labels, so "14" shows the first
                // label and "15" shows "Diploma". New rows default to "14".
                String[] valuesVrDokum={"14","15"};
                String[] displayValuesVrDokum={"Svjedod\u017eba","Diploma"};
                FormField sifVrDokumFF = ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.sifVrDokum","Vrsta dokumenta", "", 6, 
			valuesVrDokum,
			displayValuesVrDokum, "14", false, this);
		addFormField(sifVrDokumFF, diplStud.sifVrDokum);
                
                FormField brDokumFF=new TextFormField("F.brDokum", "Broj dokumenta", "", 9, this);
                addFormField(brDokumFF, diplStud.brDokum);
        
	}
}

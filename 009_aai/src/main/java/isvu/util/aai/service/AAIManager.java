/*
 * Declares the operations on persons in the eduHr directory: adding, changing and deleting them,
 * and fetching one or a page of them. It also checks whether a directory is reachable, whether a
 * person exists and whether a person is an administrator, and it fetches binary attributes and
 * organisational units. Batch writes take Osoba arrays and return a ServiceStatus, and reads
 * return DohvatOdgovor. Every operation except getAAIAdmin declares AAIException.
 */
package isvu.util.aai.service;

import isvu.util.aai.model.AAIOrganizacijskaJedinica;
import isvu.util.aai.model.Osoba;

/**
 * Metode za dodavanje, brisanje, izmjenu i dohvat osoba iz eduHr imenika.
 *
 * <br /><br />
 * Vidi {@link AAIManagerImpl}.
 */
public interface AAIManager
	{

	public static final String DC_HR = "dc=hr";

	public DohvatOdgovor dohvati( Osoba osoba ) throws AAIException;

	public ServiceStatus izmjeni( Osoba[] osobe ) throws AAIException;

	public ServiceStatus dodaj( Osoba[] osobe ) throws AAIException;

	public boolean provjeriDostupnostImenika( AAIOrganizacijskaJedinica aaiOrgJed ) throws AAIException;

	public ServiceStatus obrisi( Osoba[] Osoba ) throws AAIException;

	public boolean daLiJeOsobaAdministrator( Osoba osoba ) throws AAIException;

	public boolean daLiOsobaPostoji( Osoba osoba ) throws AAIException;

	public byte[] dohvatiBinarniAtribut( String matBr, Osoba osoba ) throws AAIException;

	public DohvatOdgovor dohvatiListu( Osoba osoba, int pocetak, int brojZapisa ) throws AAIException;

	public AAIOrganizacijskaJedinica[] dohvatiAAIOrgJed( AAIOrganizacijskaJedinica aaiOrgJed ) throws AAIException;

	public boolean getAAIAdmin();

	}//class

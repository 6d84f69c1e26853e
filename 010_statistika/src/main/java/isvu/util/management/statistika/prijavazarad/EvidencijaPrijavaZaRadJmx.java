package isvu.util.management.statistika.prijavazarad;

import isvu.util.management.statistika.EvidencijaStatistikeJmx;

import java.util.Set;

/**
 * Interface koji definira metode koje prikazuju stanje unutar JMX interface-a
 */
public interface EvidencijaPrijavaZaRadJmx extends EvidencijaStatistikeJmx {

    /**
     * Count of distinct entries in the set, not of successful attempts.
     */
    public int getBrojPrijavljenihKorisnika();
    public Set<PrijavaZaRad> getPrijaveZaRad();

}

package hr.fer.zpm.common;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Sucelje za pretragu liste po podskupu svojstava
 */
public interface DataList extends List {

    /**
     * Dohvati podskup objekata koji zadovoljavaju sva navedena svojstva iz Mape
     */
    Collection getItemsIntersection(Map keyMap);

    /**
     * Dohvati sve objekte koji zadovoljavaju barem jedno svojstvo iz Mape
     *
     * Svojstvo je zadovoljeno ako je:
     * objValue.equals(mapValueFromTheSameKey)
     */
    Collection getItemsUnion(Map keyMap);

}

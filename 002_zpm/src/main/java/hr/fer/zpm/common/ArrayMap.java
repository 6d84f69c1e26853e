package hr.fer.zpm.common;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * ArrayMap sustinski je lista ciji elementi nose atribut naziva. Ostali dijelovi aplikacije
 * veliki dio posla obavljaju preko naziva, stoga je potrebno osigurati brzo trazenje elementa
 * s trazenim nazivom. ArrayMap to postize kombiniranjem liste i hashiranog odnosa naziv-pozicija
 * u listi na kojoj se nalazi element s tim nazivom.
 */
public class ArrayMap {

    private List array;
    private StringIntHashMap map;


    public ArrayMap(int cap) {
        array = new ArrayList(cap);
        map = new StringIntHashMap(cap);
    }

    public ArrayMap() {
        this(20);
    }

    public ArrayMap(Named[] objects) {
        this(objects.length);

        for (int i = 0; i < objects.length; i++) add(objects[i]);
    }

    /**
     * Dodaje objekt na kraj arrayMap-a (zavrsetak liste).
     * ArrayMap ne smije sadrzavati dva objekta istog imena.
     *
     * @param obj objekt za dodavanje
     * @throws Error ako objekt postoji u arrayMap-u
     */
    public void add(Named obj) {
        if (array.contains(obj)) {
            throw new Error("ArrayMap ne smije sadrzavati dva objekta istog imena: "
                + obj.getName());
        }
        array.add(obj);
        map.put(obj.getName(), array.size() - 1);
    }

    /**
     * Dohvaca element na odredenoj poziciji u arrayMap-u
     *
     * @param index
     * @return objekt na odredenoj poziciji
     */
    public Object get(int index) {
        return array.get(index);
    }

    /**
     * Dohvaca element s trazenim nazivom.
     *
     * @param name trazeni naziv
     * @return objekt s trazenim nazivom
     */
    public Object get(String name) {
        int index;
        try {
            index = map.getInt(name);
        }
        catch (NoSuchElementException e) {
            return null;
        }
        return array.get(index);
    }

    /**
     * Uklanja objekt trazenim nazivom iz arrayMap-a.
     *
     * @param name trazeni naziv
     * @return true ako je uspjesno, a false u suprotnom
     */
    public boolean remove(String name) {
        int index;
        try {
            index = map.getInt(name);
        }
        catch (NoSuchElementException e) {
            return false;
        }
        array.remove(index);
        map.remove(name);
        //promijeni nastalu razliku u indeksima
        for (int i = index; i < size(); i++) {
            Named obj = (Named) array.get(i);
            map.put(obj.getName(), i);
        }
        return true;
    }

    /**
     * Broj elemenata u arrayMap-u
     *
     * @return n - broj elemenata u arrayMap-u
     */
    public int size() {
        return array.size();
    }

    /**
     * Vraca indeks prve pojave traženog objekta u listi.
     */
    public int indexOf(Object element) {
        return array.indexOf(element);
    }

    /**
     * Provjerava da li je polje elemenata prazno
     *
     * @return true ako je prazno, a false ako nije
     */
    public boolean isEmpty() {
        return array.isEmpty();
    }

    /**
     * Provjerava da li polje element sadrzi zadani element
     *
     * @param element
     * @return true ako sadrzi, a false ako ne sadrzi
     */
    public boolean contains(Object element) {
        return array.contains(element);
    }

    public String toString() {
        String out = "";

        for (int i = 0; i < array.size(); i++) {
            out += "\n";
            out += ((Named) array.get(i)).getName();
        }

        return out;
    }

    public void clear() {
        map.clear();
        array.clear();
    }

    /**
     * Provjerava sadrzi li arrayMap dva elementa istog naziva
     */
    public boolean containsDuplicates() {
        for (int i = 0; i < size() - 1; i++)
            for (int j = i + 1; j < size(); j++)
                if (((Named) get(i)).getName().equals(((Named) get(j)).getName()))
                    return true;
        return false;
    }

    public List getList() {
        return array;
    }
}

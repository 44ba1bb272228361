/*
 * Plain mutable row with a no-argument constructor and a getter and setter for each property. Age
 * is an Integer rather than an int, so a row may have no age, as person 3 in TablesExample does.
 */
package example;

/**
 * A row of the table examples.
 */
public class Person {

    private int id;
    private String name;
    private String city;
    private Integer age;

    public Person() {
    }

    public Person(int id, String name, String city, Integer age) {
        this.id = id;
        this.name = name;
        this.city = city;
        this.age = age;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }
}

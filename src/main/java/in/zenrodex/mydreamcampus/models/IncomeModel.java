package in.zenrodex.mydreamcampus.models;

/**
 * One income range (INCOME_LIST) as the income pickers list it.
 */
public class IncomeModel extends IdNameModel {
}

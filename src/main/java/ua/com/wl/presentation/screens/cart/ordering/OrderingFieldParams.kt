package ua.com.wl.presentation.screens.cart.ordering

import ua.com.wl.dlp.data.db.entities.embedded.shop.JallaLiaParams

/**
 * The pre-order's params with the form's [field] written in, under the params' name for it; null for what is no
 * field (a dialog skipped, left unset, cleared or dismissed, or a step done).
 */
internal fun JallaLiaParams.with(field: OrderingField): JallaLiaParams? = when (field) {
    is OrderingField.NumberTable -> copy(tableNumber = field.number)
    is OrderingField.StreetName -> copy(streetName = field.name)
    is OrderingField.HouseNumber -> copy(houseNumber = field.number)
    is OrderingField.HouseEntrance -> copy(houseEntrance = field.entrance)
    is OrderingField.FloorNumber -> copy(floorNumber = field.number)
    is OrderingField.IntercomCode -> copy(intercomCode = field.code)
    is OrderingField.OfficeNumber -> copy(officeNumber = field.number)
    is OrderingField.Comment -> copy(comment = field.comment)
    is OrderingField.PersonsCount -> copy(personsCount = field.count)
    is OrderingField.PaymentMethod -> copy(paymentMethod = field.method)
    is OrderingField.DateTime -> copy(date = field.date, time = field.time)
    is OrderingField.DeliveryType -> copy(deliveryType = field.type)
    is OrderingField.OperatorCallback -> copy(operatorCallback = field.callback)
    is OrderingField.PaymentBanknote -> copy(paymentBanknote = field.banknote)
    is OrderingUiEvent.StreetName -> copy(streetName = field.name)
    is OrderingUiEvent.HouseNumber -> copy(houseNumber = field.number)
    is OrderingUiEvent.HouseEntranceChanged -> copy(houseEntrance = field.entrance)
    is OrderingUiEvent.IntercomCode -> copy(intercomCode = field.code)
    is OrderingUiEvent.FloorNumber -> copy(floorNumber = field.number)
    is OrderingUiEvent.OfficeNumber -> copy(officeNumber = field.number)
    is OrderingUiEvent.TableNumber -> copy(tableNumber = field.number)
    is OrderingUiEvent.PaymentMethod -> copy(paymentMethod = field.method)
    is OrderingUiEvent.PaymentMethodChanged -> copy(paymentMethod = field.method)
    else -> null
}
